/*
 * Lists the customer's auction bids. onViewCreated sets up the app bar, toolbar and RecyclerView.
 * It then requests bids using the customer id and username from the shared preferences held by
 * auctionBidService. Each response goes through a two-function flatMap, and the combined results
 * either fill auctionBidsAdapter or, when there are none, reveal noOrdersView.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lebs.android.R
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.visibleOrGone as setVisibleOrGone
import app.util.rx.applyIoObserveMain

class AuctionBidsFragment : BaseFragment() {

    lateinit var auctionBidService: AccountServices

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("auctionBids")
        super.onCreate(savedInstanceState)
        getProductContextFromFragment(this)?.injectAuctionBids(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_auction_bids, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppBarScrollElevation.bindRecyclerView(
            requireView().findViewById(R.id.appBarLayout),
            requireView().findViewById(R.id.recyclerView))

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener {
                fragmentManager?.popBackStack()
            }
        }

        // The adapter is attached before any data arrives, and it is the same instance that the
        // success callback later fills.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = auctionBidsAdapter

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            // A RecyclerView lays out no rows without a layout manager, so a vertical,
            // non-reversed LinearLayoutManager is set here.
            layoutManager = LinearLayoutManager(this@AuctionBidsFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        // A missing id or username becomes an empty string, so the request is still made with
        // non-null arguments.
        val customerId = auctionBidService.shopifySharedPreferences.customerId ?: ""
        val customerEmail = auctionBidService.shopifySharedPreferences.username ?: ""
        // This is RxJava's two-argument flatMap: BidIdListMapper builds an inner source from each
        // bid response, and AuctionBidProductMapper combines that response with each inner item.
        // The subscription is added to state.
        state.add(
            auctionBidService
                .apiEndpoint
                .run {
                    service.getAuctionBids(
                        appConstants.get(),
                        constants.get(),
                        customerId,
                        customerEmail)
                }
                .flatMap(BidIdListMapper(auctionBidService), AuctionBidProductMapper.INSTANCE)
                .applyIoObserveMain()
                .subscribe({
                  if (it.isEmpty()) {
                    requireView().findViewById<View>(R.id.progressBar).setVisibleOrGone(false)
                    requireView().findViewById<View>(R.id.noOrdersView).setVisibleOrGone(true)
                  } else {
                    requireView().findViewById<View>(R.id.progressBar).setVisibleOrGone(false)
                    requireView().findViewById<View>(R.id.recyclerView).setVisibleOrGone(true)
                    // toList copies the results into a List before the adapter gets them, and the
                    // adapter is then told that the whole data set changed.
                    auctionBidsAdapter.auctionBids = it.toList()
                    auctionBidsAdapter.notifyDataSetChanged()
                  }
                }, {
                  // Errors are passed to timber.log.Timber.e and no view is changed.
                  timber.log.Timber.e(it)
                })
        )
    }

  val auctionBidsAdapter = AuctionBidAdapter()

  companion object {
    const val UNSET = 0
  }
}
