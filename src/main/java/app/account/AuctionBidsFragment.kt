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
import app.bookmarks.ui.getProductContextFromFragment
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.setVisibleOrGone
import app.util.rx.applyIoObserveMain
import e0.t.u0

class AuctionBidsFragment : BaseFragment() {

    lateinit var auctionBidService: AccountServices

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("auctionBids")
        super.onCreate(savedInstanceState)
        getProductContextFromFragment()?.injectAuctionBids(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_auction_bids, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppBarScrollElevation.bindRecyclerView(
            appBarLayout = requireView().findViewById(R.id.appBarLayout),
            recyclerView = requireView().findViewById(R.id.recyclerView))

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener {
                fragmentManager?.Y()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = auctionBidsAdapter

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@AuctionBidsFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        // A missing customer id or email is sent as an empty string, never null.
        val customerId = auctionBidService.customerStore.customerId ?: ""
        val customerEmail = auctionBidService.customerStore.customerEmail ?: ""
        state.b(
            auctionBidService
                .vennEndpoint
                .run {
                    service.getAuctionBids(
                        appConstants.get(),
                        constants.get(),
                        customerId,
                        customerEmail)
                }
                .p(AuctionBidMapper(auctionBidService), AuctionBidResultMapper)
                .applyIoObserveMain()
                .subscribe({
                  // An empty bid list reuses noOrdersView as its empty state, and the progress bar
                  // is hidden in both branches.
                  if (it.isEmpty()) {
                    requireView().findViewById<View>(R.id.progressBar).setVisibleOrGone(false)
                    requireView().findViewById<View>(R.id.noOrdersView).setVisibleOrGone(true)
                  } else {
                    requireView().findViewById<View>(R.id.progressBar).setVisibleOrGone(false)
                    requireView().findViewById<View>(R.id.recyclerView).setVisibleOrGone(true)
                    // The whole list is replaced, so notifyDataSetChanged rebinds every row.
                    auctionBidsAdapter.auctionBids = it.u0()
                    auctionBidsAdapter.notifyDataSetChanged()
                  }
                }, {
                  // Errors are passed to l0.a.a.a and no view is changed.
                  l0.a.a.a(it)
                })
        )
    }

  /**
   * Property initializers run when the fragment is constructed, so this is assigned before
   * onViewCreated reads it, even though it is declared below.
   */
  val auctionBidsAdapter = AuctionBidAdapter()

  companion object {
    const val UNSET = 0
  }
}
