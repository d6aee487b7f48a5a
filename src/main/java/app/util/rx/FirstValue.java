/*
 * Pairs an item with a flag saying whether it was the first emitted by its stream.
 * FirstValueMapper builds these at the end of FirstValueOperators.toFirstValue. Equality, hashing
 * and the text form all cover both fields, and a null value is allowed.
 */
package app.util.rx;

public final class FirstValue<T> {
    public final boolean isFirstValue;
    public final T value;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstValue)) {
            return false;
        }
        FirstValue firstValue = (FirstValue) obj;
        return this.isFirstValue == firstValue.isFirstValue && kotlin.jvm.internal.Intrinsics.areEqual(this.value, firstValue.value);
    }

    @Override
    public int hashCode() {
        boolean flag = this.isFirstValue;
        int i = 0;
        // The flag counts as 1 or 0. For example, true with a value whose hash is 7 gives 1 * 31 +
        // 7 = 38.
        if (flag) {
            i = 1;
        }
        int i2 = i * 31;
        T t = this.value;
        return i2 + (t == null ? 0 : t.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is FirstValueStream.
        sb.append("FirstValueStream(isFirstValue=");
        sb.append(this.isFirstValue);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }

    public FirstValue(boolean isFirstValue, T value) {
        this.isFirstValue = isFirstValue;
        this.value = value;
    }
}
