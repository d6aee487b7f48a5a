/*
 * Shows the customer's orders in a vertical list. onViewCreated wires the app bar and back
 * navigation, attaches ordersAdapter, and fetches orders for the email stored in shared
 * preferences through ordersService. A non-empty result replaces the adapter's orders and reveals
 * the list. An empty result or an error hides the progress bar and shows noOrdersView instead.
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
import app.settings.AppSharedPreferences as VennSharedPreferences
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.visibleOrGone as setVisibleOrGone
import app.util.rx.applyIoObserveMain

class OrdersFragment : BaseFragment() {

    /**
     * Only apiEndpoint is used from this holder, and its service, appConstants and constants build
     * the request.
     */
    lateinit var ordersService: EndpointHolder

    lateinit var vennSharedPreferences: VennSharedPreferences

    /**
     * The adapter is created with the fragment and bound to the list before any data arrives, so
     * the same instance lasts as long as the fragment object does.
     */
    val ordersAdapter = OrderListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("orders")
        super.onCreate(savedInstanceState)
        getProductContextFromFragment(this)?.injectOrders(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_orders, container, false)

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

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ordersAdapter

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@OrdersFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        // The email is read once when the view is created, so a later change in preferences does
        // not refresh the list.
        val email = vennSharedPreferences.email
        state.add(
            ordersService
                .apiEndpoint
                .run {
                    service.getOrders(
                        appConstants.get(),
                        constants.get(),
                        email)
                }.applyIoObserveMain()
                .subscribe({
                  // Empty and failed responses end in the same state: the progress bar is hidden
                  // and noOrdersView is shown.
                  if (it.isEmpty()) {
                    requireView().findViewById<View>(R.id.progressBar).setVisibleOrGone(false)
                    requireView().findViewById<View>(R.id.noOrdersView).setVisibleOrGone(true)
                  } else {
                    requireView().findViewById<View>(R.id.progressBar).setVisibleOrGone(false)
                    requireView().findViewById<View>(R.id.recyclerView).setVisibleOrGone(true)
                    // The list is replaced rather than merged, and notifyDataSetChanged makes the
                    // RecyclerView rebind every row.
                    ordersAdapter.orders = it
                    ordersAdapter.notifyDataSetChanged()
                  }
                }, {
                  // Errors are passed to timber.log.Timber.e and the empty state is shown.
                  timber.log.Timber.e(it)
                  requireView().findViewById<View>(R.id.progressBar).setVisibleOrGone(false)
                  requireView().findViewById<View>(R.id.noOrdersView).setVisibleOrGone(true)
                })
        )
    }

  companion object {
    const val UNSET = 0
  }
}
