/*
 * javax.inject Provider that builds a new FilterGroupParser on every get(); Holder keeps one
 * shared factory instance.
 */
package app.venn.tagfilter.options;

public final class FilterGroupParserFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return new FilterGroupParser();
    }

    public static final class Holder {
        public static final FilterGroupParserFactory INSTANCE = new FilterGroupParserFactory();
    }
}
