/*
 * Coroutine body that compares two string lists carried in a Pair. When the second list holds any
 * entry missing from the first, it sets a new-song message in the view model's UI state. create
 * stores the pair in songLists on a fresh instance, and invoke then runs that instance. The state
 * is changed through a compare-and-set retry loop on the shared uiState flow.
 */
package app.main;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NewSongNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Pair given to create. invoke always goes through create, so invokeSuspend sees a
     * non-null value whenever it is called that way.
     */
    public Object songLists;
    public final MainViewModel viewModel;

    @Override 
    public final Continuation create(Object songLists, Continuation continuation) {
        NewSongNotifier c = new NewSongNotifier(this.viewModel, continuation);
        c.songLists = songLists;
        return c;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        return ((NewSongNotifier) create((Pair) pair, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.songLists;
        List songIds = (List) pair.getFirst();
        Iterable names = (List) pair.getSecond();
        // Keeps entries of the second list that the first lacks, duplicates included. For example,
        // a first list of [a, b] and a second of [b, c, c] give [c, c].
        ArrayList<String> result = new ArrayList<>();
        Iterator itr = names.iterator();
        while (itr.hasNext()) {
            String obj2 = (String) itr.next();
            if (!songIds.contains(obj2)) result.add(obj2);
        }
        // An empty difference, including the case of an empty second list, leaves the UI state
        // untouched.
        if (!result.isEmpty()) {
            MainViewModel viewModel = this.viewModel;
            MutableStateFlow stateFlow;
            Object object, o;
            // Reads the current value, builds a copy from it, and retries if another writer
            // replaced the value in between, so a concurrent update is not overwritten.
            do {
                stateFlow = viewModel.uiState;
                object = stateFlow.getValue();
                o = UiState.copy((UiState) object, true, "New song ready, tap to play!", false, null, false, null, 4089);
            } while (!stateFlow.compareAndSet(object, o));
        }
        return Unit.INSTANCE;
    }

    public NewSongNotifier(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

}
