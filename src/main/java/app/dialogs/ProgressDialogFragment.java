/*
 * Non-cancelable dialog that works through the list of items passed in its arguments and shows
 * progress until the work ends. onCreate reads the items, onCreateView creates and attaches a
 * ProgressPresenter once, and onViewCreated starts the Rx pipeline unless that presenter is
 * already running. As the ProgressView attached to the presenter, it shows progress on its bar and
 * status text, messages as toasts, and dismisses itself in onFinished.
 */
package app.dialogs;

import android.annotation.SuppressLint;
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

import app.databinding.ProgressTextBaseBinding;

import io.reactivex.disposables.CompositeDisposable;

import app.functions.RxSchedulers;

import app.media.BackgroundLoader;
import app.media.ListToObservableMapper;

import model.ListItem;

import presenter.FinishAction;
import presenter.ItemNextConsumer;
import presenter.Presenter;
import presenter.PresenterConsumer;
import presenter.ProgressPresenter;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import ui.ProgressView;

import java.util.List;

public class ProgressDialogFragment extends DialogFragment implements ProgressView<ListItem> {
    public ProgressTextBaseBinding binding;
    public Presenter<ListItem> presenter;
    public List<ListItem> items;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // A fragment created without an arguments bundle fails fast here; callers must put the
        // item list under "PROGRESS_ARGS", and a missing key leaves items null.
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
        // The presenter is created, initialized and attached only once per fragment instance, so a
        // recreated view reuses it instead of making a second one; init runs before attachView.
        if (presenter == null) {
            final ProgressPresenter progressPresenter = new ProgressPresenter();
            presenter = progressPresenter;
            progressPresenter.init();
            presenter.attachView(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The cast relies on presenter being the ProgressPresenter created in onCreateView.
        final ProgressPresenter progressPresenter = (ProgressPresenter) presenter;
        final List<ListItem> selectedItems = items;
        // Skipping when the presenter is already running keeps a recreated view from starting the
        // same work a second time.
        if (!progressPresenter.running) {
            final CompositeDisposable disposables = progressPresenter.disposables;
            // The items are read and each APK is copied (EmissionConsumer) on the io scheduler;
            // progress, errors and the finish reach the view on the main thread.
            disposables.add(Observable.fromCallable(new BackgroundLoader(selectedItems))
                    .flatMap(ListToObservableMapper.INSTANCE)
                    .doOnNext(new EmissionConsumer(progressPresenter))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new PresenterConsumer(progressPresenter, 0))
                    .doOnNext(new ItemNextConsumer(progressPresenter, selectedItems))
                    .doFinally(new FinishAction(progressPresenter))
                    .doOnError(new PresenterConsumer(progressPresenter, 1))
                    .subscribe(RxSchedulers.emptyConsumer, RxSchedulers.errorConsumer));
        }
        // Back presses and outside touches cannot close the dialog mid-work; it closes only
        // through onFinished.
        setCancelable(false);
    }

    @Override
    public void onSelected(@NonNull final List<ListItem> selectedList) {

    }

    @Override
    public void onFinished() {
        dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgress(final int position, final int size) {
        // The animated setProgress overload exists only from API 24; older devices set it without
        // the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Integer percentage, truncated: position 3 of size 12 gives 300 / 12 = 25. size must
            // be non-zero, or the division throws ArithmeticException.
            final int progress = (position * 100) / size;
            binding.progressBar.setProgress(progress, true);
        } else {
            binding.progressBar.setProgress((position * 100) / size);
        }
        // The status text shows the raw counts, e.g. 3 and 12, through the progress_format string
        // resource.
        binding.statusText.setText(String.format(getString(R.string.progress_format), position, size));
    }
}
