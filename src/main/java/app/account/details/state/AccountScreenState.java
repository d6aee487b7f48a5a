/*
 * Snapshot of the account menu: the greeting name, actions grouped by section, logout visibility
 * and the footer. equals and hashCode compare it field by field.
 */
package app.account.details.state;

import java.util.List;
import java.util.Map;
import java.util.Objects;

// Represents the state of the AccountScreen menu
public final class AccountScreenState {
    public final String name;
    public final Map<AccountSection, List<AccountAction>> sections;
    public final boolean showLogout;
    public final AccountScreenFooterState footer;

    @SuppressWarnings("unchecked")
    public AccountScreenState(String name, Map<AccountSection, ? extends List<? extends AccountAction>> sections,
            boolean showLogout, AccountScreenFooterState footer) {
        this.name = name;
        // The double cast only relabels the caller's map with the element type
        // List<AccountAction>. The map is stored by reference, so later changes to it show up in
        // this state and its hash.
        this.sections = (Map<AccountSection, List<AccountAction>>) (Map) sections;
        this.showLogout = showLogout;
        this.footer = footer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountScreenState)) {
            return false;
        }
        AccountScreenState other = (AccountScreenState) o;
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(sections, other.sections)) {
            return false;
        }
        if (showLogout != other.showLogout) {
            return false;
        }
        if (!Objects.equals(footer, other.footer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked case: name "" (hash 0), an empty sections map (hash 0), showLogout true and
        // footer hash F give ((0 + 0)*31 + 1)*31 + F = 31 + F.
        int result = name.hashCode() * 31;
        result = (sections.hashCode() + result) * 31;
        result = (result + (showLogout ? 1 : 0)) * 31;
        return footer.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AccountScreenState(name=").append(name)
                .append(", sections=").append(sections)
                .append(", showLogout=").append(showLogout)
                .append(", footer=").append(footer)
                .append(')').toString();
    }
}
