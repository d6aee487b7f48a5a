/*
 * Immutable value that pairs a non-null title with a list of tags. Its equals, hashCode and
 * toString are all defined over both fields, so two groups with equal titles and equal tag lists
 * are interchangeable as map keys or in sets.
 */
package app.tagcache;

import com.dorravex.model.Tag;

import java.util.List;

public final class TagGroup {

    public final String groupTitle;

    public final List<Tag> tags;

    public TagGroup(String b, List<Tag> tags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "groupTitle");
        groupTitle = b;
        this.tags = tags;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagGroup)) {
            return false;
        }
        TagGroup tagGroup = (TagGroup) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.groupTitle, tagGroup.groupTitle)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two groups that both hold null tag lists compare as
        // equal here.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tags, tagGroup.tags)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the title hash plus the tags hash; a title hash of 2 and a tags
        // hash of 5 give 67. Because tags.hashCode() is called directly, tags must not be null
        // here.
        int hashCode = this.groupTitle.hashCode() * 31;
        return this.tags.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        return "TagGroup(groupTitle=" + this.groupTitle + ", tags=" + this.tags + ')';
    }
}
