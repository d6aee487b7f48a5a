/*
 * Rx consumer that renders each emitted Address into the fragment's address view.
 */
package app.account.menu;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.model.Address;

import io.reactivex.functions.Consumer;

public final class AddressViewBinder implements Consumer<Address> {
    public final AccountFragment fragment;

    @Override
    public void accept(Address address) {
        View view = fragment.getView();
        // The view is looked up again on every emission. getView() is null before the fragment's
        // view is created or after it is destroyed, and then the lookup also yields null.
        AddressView addressView = (AddressView) (view == null ? null : view.findViewById(R.id.addressView));
        addressView.setupAddress(address);
    }

    public AddressViewBinder(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
