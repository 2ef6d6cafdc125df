package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import callbacks.EmissionConsumer;

import com.bluetooth.share.app.R;

import databinding.FragmentProgressDialogBinding;

import disposables.CompositeDisposable;

import functions.Action;
import functions.Consumer;

import fuseable.ScalarCallable;

import internal.Functions;
import internal.ObjectHelper;

import model.ListItem;

import observers.LambdaObserver;

import operators.ObservableDoFinally;
import operators.ObservableDoOnLifecycle;
import operators.ObservableEmpty;
import operators.ObservableFlatMap;
import operators.ObservableFromCallable;
import operators.ObservableObserveOn;
import operators.ObservableSubscribeOn;
import operators.ScalarXMapObservable;

import presenter.FinishAction;
import presenter.ItemMapper;
import presenter.ItemNextConsumer;
import presenter.ItemsCallable;
import presenter.Presenter;
import presenter.PresenterConsumer;
import presenter.ProgressPresenter;

import reactive.Flowable;
import reactive.Observable;
import reactive.Scheduler;

import rxandroid.AndroidSchedulers;

import schedulers.Schedulers;

import ui.ProgressView;

import java.util.List;
import java.util.Objects;

/**
 * Dialog that runs the transfer pipeline for the items passed in its arguments and reports
 * progress through the ProgressView callbacks.
 */
public class ProgressDialogFragment extends DialogFragment implements ProgressView<ListItem> {
    public FragmentProgressDialogBinding binding;
    public Presenter<ListItem> presenter;
    public List<ListItem> items;

    @Override
    public void K(@Nullable Bundle savedInstanceState) {
        // Fails fast when no arguments were set, because the item list can only come from the
        // "PROGRESS_ARGS" entry.
        super.K(savedInstanceState);
        final Bundle bundle = this.l;
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        items = bundle.getParcelableArrayList("PROGRESS_ARGS");
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress_dialog, container, false);
        // The presenter is created and attached only once, so a recreated view reuses the
        // presenter and its running pipeline.
        if (presenter == null) {
            final ProgressPresenter progressPresenter = new ProgressPresenter();
            presenter = progressPresenter;
            progressPresenter.init();
            presenter.attachView(this);
        }
        return binding.d_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final ProgressPresenter progressPresenter = (ProgressPresenter) presenter;
        final List<ListItem> selectedItems = items;
        // Only one pipeline is started per presenter; when it is already running, the view just
        // re-attaches and nothing is subscribed again.
        if (!progressPresenter.running) {
            final CompositeDisposable disposables = progressPresenter.disposables;
            final ItemsCallable itemsCallable = new ItemsCallable(selectedItems);
            final ObservableFromCallable source = new ObservableFromCallable<>(itemsCallable);
            final ItemMapper mapper = ItemMapper.INSTANCE;
            final int bufferSize = Flowable.BUFFER_SIZE;
            // The flat map is given no concurrency limit, so every mapped inner source may run at
            // once.
            ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // a scalar source is mapped directly, any other source goes through the flat-map operator
            Observable flattened;
            if ((Object) source instanceof ScalarCallable) {
                final Object value = ((ScalarCallable) (Object) source).call();
                // A scalar source that yields null produces an empty stream instead of calling the
                // mapper.
                flattened = value == null ? ObservableEmpty.INSTANCE : new ScalarXMapObservable<>(value, mapper);
            } else {
                flattened = new ObservableFlatMap<>(source, mapper, false, Integer.MAX_VALUE, bufferSize);
            }
            final EmissionConsumer emissionConsumer = new EmissionConsumer(progressPresenter);
            final Consumer emptyConsumer = Functions.EMPTY_CONSUMER;
            final Action emptyAction = Functions.EMPTY_ACTION;
            final Observable withEmissions = flattened.doOnEach(emissionConsumer, emptyConsumer, emptyAction, emptyAction);
            final Scheduler mainThread = AndroidSchedulers.mainThread();
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // Emissions are delivered on the main thread so the presenter callbacks can update
            // views.
            final ObservableObserveOn observedOnMain = new ObservableObserveOn<>(withEmissions, mainThread, false, bufferSize);
            final Scheduler background = Schedulers.BACKGROUND;
            Objects.requireNonNull(background, "scheduler is null");
            // The subscription work, including the callable that reads the items, runs on the
            // background scheduler.
            final ObservableSubscribeOn subscribedInBackground = new ObservableSubscribeOn<>(observedOnMain, background);
            final PresenterConsumer subscribeConsumer = new PresenterConsumer(progressPresenter, 0);
            // The subscribe consumer fires when the pipeline is subscribed, and each emitted value
            // is then passed to the item consumer along with the selected list.
            final Observable withItems = new ObservableDoOnLifecycle<>(subscribedInBackground, subscribeConsumer, emptyAction)
                    .doOnEach(new ItemNextConsumer(progressPresenter, selectedItems), emptyConsumer, emptyAction, emptyAction);
            final FinishAction finishAction = new FinishAction(progressPresenter);
            // The finish action runs on completion, on error and on dispose, so the dialog is
            // closed on every outcome.
            final Observable withFinish = new ObservableDoFinally<>(withItems, finishAction)
                    .doOnEach(emptyConsumer, new PresenterConsumer(progressPresenter, 1), emptyAction, emptyAction);
            final Consumer errorConsumer = Functions.ERROR_CONSUMER;
            // Results are handled entirely by the side-effect operators above; the observer only
            // routes errors to the shared error consumer.
            final LambdaObserver observer = new LambdaObserver<>(emptyConsumer, errorConsumer, emptyAction, emptyConsumer);
            withFinish.subscribe(observer);
            // Registering the observer with the presenter's disposables lets the presenter cancel
            // the pipeline.
            disposables.add(observer);
        }
        f0 = false;

        final Dialog dialog = k0_3;
        if (dialog != null) {
            // Cancelling is turned off so the user cannot dismiss the dialog while the transfer is
            // still running.
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onSelected(@NonNull final List<ListItem> selectedList) {

    }

    @Override
    public void onFinished() {
        s0(false, false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(f0(), message, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgress(final int position, final int size) {
        // The animated setProgress overload exists only from API 24, so older devices update only
        // the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Integer percentage, for example position 3 of size 8 gives 300 / 8 = 37; a size of 0
            // would throw ArithmeticException.
            final int progress = (position * 100) / size;
            binding.progressBar.setProgress(progress, true);
        }
        binding.progressText.setText(String.format(E(R.string.progress_format), position, size));
    }
}
