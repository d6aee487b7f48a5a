/*
 * Rx consumer for a finished load: it clears the view model's disposables, then posts the Ready
 * state, and postValue lets this run off the main thread.
 */
package app.filter.state;

import io.reactivex.functions.Consumer;

public final class FiltersReadyConsumer implements Consumer<LoadState.Ready> {
    public final FiltersViewModel viewModel;

    public FiltersReadyConsumer(FiltersViewModel filtersViewModel) {
        this.viewModel = filtersViewModel;
    }

    @Override
    public void accept(LoadState.Ready ready) {
        this.viewModel.disposables.clear();
        this.viewModel.mutableState.postValue(ready);
    }
}
