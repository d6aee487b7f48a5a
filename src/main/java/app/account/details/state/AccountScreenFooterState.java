/*
 * Holds the account screen footer: a list of social links, a version string and a trademark line.
 * It provides value-based equals, hashCode and a readable toString. The nested SocialLink pairs
 * one icon URL with its link config and is compared the same way. Two footers with equal link
 * lists in the same order are therefore equal.
 */
package app.account.details.state;

import com.dorravex.model.config.LinkConfig;

import java.util.List;
import java.util.Objects;

public final class AccountScreenFooterState {
    public final List<SocialLink> socialLinks;
    public final String appVersion;
    public final String trademark;

    /**
     * Keeps the list by reference. The builder in AccountViewModel passes a list (possibly empty)
     * and non-null strings, which hashCode relies on because it calls each field's hashCode
     * directly.
     */
    public AccountScreenFooterState(List<SocialLink> socialLinks, String appVersion, String trademark) {
        this.socialLinks = socialLinks;
        this.appVersion = appVersion;
        this.trademark = trademark;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountScreenFooterState)) {
            return false;
        }
        AccountScreenFooterState other = (AccountScreenFooterState) o;
        if (!Objects.equals(socialLinks, other.socialLinks)) {
            return false;
        }
        if (!Objects.equals(appVersion, other.appVersion)) {
            return false;
        }
        if (!Objects.equals(trademark, other.trademark)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (socialLinks*31 + appVersion)*31 + trademark. With an empty list
        // (hash 1) and two empty strings this gives (31 + 0)*31 + 0 = 961.
        int result = socialLinks.hashCode() * 31;
        result = (appVersion.hashCode() + result) * 31;
        return trademark.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AccountScreenFooterState(socialLinks=").append(socialLinks)
                .append(", appVersion=").append(appVersion)
                .append(", trademark=").append(trademark)
                .append(')').toString();
    }

    public static final class SocialLink {
        public final String iconUrl;
        public final LinkConfig url;

        public SocialLink(String iconUrl, LinkConfig url) {
            this.iconUrl = iconUrl;
            this.url = url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SocialLink)) {
                return false;
            }
            SocialLink other = (SocialLink) o;
            if (!Objects.equals(iconUrl, other.iconUrl)) {
                return false;
            }
            if (!Objects.equals(url, other.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Only url may be null here: a null url contributes 0, while a null iconUrl would
            // throw.
            int result = iconUrl.hashCode() * 31;
            LinkConfig link = url;
            return result + (link == null ? 0 : link.hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder("SocialLink(iconUrl=").append(iconUrl).append(", url=").append(url)
                    .append(')').toString();
        }
    }
}
