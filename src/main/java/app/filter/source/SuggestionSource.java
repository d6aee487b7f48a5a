/*
 * Mirrors SuggestionCache's two reactive lookups, suggestions by category and recent entries, with
 * identical signatures.
 */
package app.filter.source;

import io.reactivex.Observable;

import java.util.List;

public interface SuggestionSource {
    Observable<List<String>> fetchSuggestions(List<String> categories, int limit);

    Observable<List<String>> loadRecent(int limit);
}
