package app.filter.source;

import c0.d.k;

import java.util.List;

public interface SuggestionCache {
    k<List<String>> fetchSuggestions(List<String> categories, int limit);

    k<List<String>> loadRecent(int limit);
}
