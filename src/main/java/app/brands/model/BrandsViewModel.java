/*
 * Turns the repository's menu stream into brand list states for the UI. Each menu emission is
 * reduced to a list of parents. For every parent, a filtered copy of the same menu stream is
 * built, and the latest values of all of them are combined by BrandListMapper into a Ready state.
 * Work is subscribed on the io scheduler and delivered on the main scheduler, where it is written
 * to the state LiveData. The single subscription lives in disposables until onCleared.
 */
package app.brands.model;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.brands.BrandMenuRepository;
import app.brands.CategoryItemsFilter;
import app.brands.MenuItemsSelector;
import app.settings.SchedulerProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class BrandsViewModel extends ViewModel {

    public final CompositeDisposable disposables;

    @NotNull
    public final BrandMenuRepository brandsService;

    @NotNull
    public final LetterIndexer brandsStateReducer;

    @NotNull
    public final MutableLiveData<BrandListState> state;

    public BrandsViewModel(
            @NotNull BrandMenuRepository brandsService,
            @NotNull LetterIndexer brandsStateReducer,
            @NotNull SchedulerProvider scheduleProvider
    ) {
        Intrinsics.checkNotNullParameter(brandsService, "brandsService");
        Intrinsics.checkNotNullParameter(brandsStateReducer, "brandsStateReducer");
        Intrinsics.checkNotNullParameter(scheduleProvider, "scheduleProvider");
        this.brandsService = brandsService;
        this.brandsStateReducer = brandsStateReducer;
        this.disposables = new CompositeDisposable();

        // Maps every menu emission to its parents via MenuItemsSelector; the switchMap below casts
        // each emitted value to a List.
        Observable parentsObservable = brandsService.menuObservable
                .map(MenuItemsSelector.INSTANCE);

        MutableLiveData<BrandListState> createState = new MutableLiveData<>();
        // Idle is set before any subscription, so observers see a value at once. setValue needs
        // the main thread, so the ViewModel must be built there.
        createState.setValue(BrandListState.Idle.INSTANCE);
        this.state = createState;

        // Combines the latest items of every parent into one ready state.
        Observable brandListObservable = parentsObservable.switchMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        // switchMap drops the previous combination whenever a new parents list
                        // arrives, so only the newest parents feed the state.
                        List parents = (List) o;
                        Intrinsics.checkNotNullParameter(parents, "parents");
                        // The indices run from 0 to size minus 1. Three parents yield indices 0, 1
                        // and 2, and so three filtered streams.
                        IntRange indices = CollectionsKt.getIndices(parents);
                        BrandsViewModel itThis = BrandsViewModel.this;
                        ArrayList observables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                        Iterator iterator = indices.iterator();

                        while (iterator.hasNext()) {
                            int parentIndex = ((IntIterator) iterator).nextInt();
                            BrandMenuRepository repository = itThis.brandsService;
                            Integer index = parentIndex;
                            // Each stream re-reads menuObservable and keeps what
                            // CategoryItemsFilter selects for that parent index.
                            observables.add(repository.menuObservable.map(new CategoryItemsFilter(index)));
                        }

                        BrandListMapper brandListMapper = new BrandListMapper(BrandsViewModel.this, parents);
                        // combineLatest emits only after every filtered stream has emitted once,
                        // then again on each later change. With an empty parents list it completes
                        // without emitting, so the state keeps its previous value.
                        return Observable.combineLatest(observables, brandListMapper,
                                Flowable.bufferSize());
                    }
                });

        // The subscription runs on io, and results move to main because LiveData.setValue throws
        // when called off the main thread.
        Observable scheduledObservable = brandListObservable
                .subscribeOn(scheduleProvider.getIoScheduler())
                .observeOn(scheduleProvider.getMainScheduler());

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // An upstream error sets the state to Loading. The stream then terminates, so no
                // further Ready state follows from it.
                BrandsViewModel.this.state.setValue(BrandListState.Loading.INSTANCE);
            }
        };

        // The state write happens in doOnNext. The subscribe consumers do nothing; passing an
        // error consumer keeps an error from going to RxJava's global error handler.
        disposables.add(scheduledObservable.doOnError(onError)
                .doOnNext(new Consumer<BrandListState.Ready>() {
                    @Override
                    public void accept(BrandListState.Ready ready) {
                        BrandsViewModel.this.state.setValue(ready);
                    }
                }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));

    }


    @Override
    public void onCleared() {
        // Disposes the menu subscription so no state writes arrive after the ViewModel is cleared.
        // clear, unlike dispose, leaves the container usable.
        disposables.clear();
    }
}
