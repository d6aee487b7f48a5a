/*
 * Maps the account's address list to its first entry that equals the given Address in both lines,
 * city, province, zip and country code, ignoring id and phone. When nothing matches, including for
 * an empty list, the given Address itself is returned unchanged, so the next step sees the
 * caller's own id.
 */
package app.account2;

import com.dorravex.model.Address;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class AddressMatcher implements Function {
    public final Address address;

    public AddressMatcher(Address address) {
        this.address = address;
    }

    @Override
    public Object apply(Object obj) {
        List addresses = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addresses, "it");
        Address target = this.address;
        Iterator iterator = addresses.iterator();
        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            Address addressInList = (Address) match;
            // areEqual treats two nulls as equal but a null and an empty string as different. For
            // example, an entry with address2 "" does not match a target whose address2 is null.
            boolean matches = kotlin.jvm.internal.Intrinsics.areEqual(addressInList.addressLine1, target.addressLine1)
                    && kotlin.jvm.internal.Intrinsics.areEqual(addressInList.addressLine2, target.addressLine2)
                    && kotlin.jvm.internal.Intrinsics.areEqual(addressInList.city, target.city)
                    && kotlin.jvm.internal.Intrinsics.areEqual(addressInList.province, target.province)
                    && kotlin.jvm.internal.Intrinsics.areEqual(addressInList.zip, target.zip)
                    && kotlin.jvm.internal.Intrinsics.areEqual(addressInList.countryCode, target.countryCode);
            if (matches) {
                break;
            }
        }
        Address found = (Address) match;
        return found == null ? this.address : found;
    }
}
