package app.account2;

import com.dorravex.model.Address;

import java.util.Iterator;
import java.util.List;

import c0.d.v.g;

/**
 * Finds the first listed address equal to the target on both address lines, city, province, zip
 * and country code; id and phone are ignored.
 */
public final class AddressMatcher implements g {
    public final Address address;

    public AddressMatcher(Address address) {
        this.address = address;
    }

    @Override
    public Object a(Object obj) {
        List addresses = (List) obj;
        z.f.x0.f0.d.g.k(addresses, "it");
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
            boolean matches = z.f.x0.f0.d.g.f(addressInList.addressLine1, target.addressLine1)
                    && z.f.x0.f0.d.g.f(addressInList.addressLine2, target.addressLine2)
                    && z.f.x0.f0.d.g.f(addressInList.city, target.city)
                    && z.f.x0.f0.d.g.f(addressInList.province, target.province)
                    && z.f.x0.f0.d.g.f(addressInList.zip, target.zip)
                    && z.f.x0.f0.d.g.f(addressInList.countryCode, target.countryCode);
            if (matches) {
                break;
            }
        }
        Address found = (Address) match;
        // With no match, or an empty list, the target itself is returned.
        return found == null ? this.address : found;
    }
}
