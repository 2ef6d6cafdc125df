/*
 * Shows video entries with checkboxes, filtered by name and sorted by name or size. Callers fill
 * items, and filter builds filteredItems from it. filter must run before the list is shown,
 * because filteredItems starts unset. sort reorders filteredItems in place. A row tap flips its
 * checkbox through CloseClickListener kind 3, and checkbox changes go to the shared
 * DocumentSelectionListener through an ItemCheckListener.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.BaseMediaFragment;

import app.databinding.VideoItemBinding;

import model.VideoItem;

import util.SortUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Set only by filter. Count, bind and sort all read this list.
     */
    public List<VideoItem> filteredItems;
    public List<VideoItem> items = new ArrayList();
    public BaseMediaFragment.DocumentSelectionListener listener;

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public VideoItemBinding binding;

        public VideoViewHolder(VideoItemBinding videoItemBinding) {
            super(videoItemBinding.getRoot());
            this.binding = videoItemBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        VideoItem fileModel = this.filteredItems.get(i);
        BaseMediaFragment.DocumentSelectionListener documentSelectionListener = this.listener;
        videoViewHolder.binding.setModel(fileModel);
        videoViewHolder.binding.executePendingBindings();
        // The old listener is removed so that setting this item's state on a recycled checkbox is
        // not reported against the previous item.
        videoViewHolder.binding.checkBox.setOnCheckedChangeListener(null);
        videoViewHolder.binding.checkBox.setChecked(fileModel.selected);
        // A row tap flips the checkbox, which fires the listener attached on the next line.
        videoViewHolder.itemView.setOnClickListener(new CloseClickListener(videoViewHolder));
        videoViewHolder.binding.checkBox.setOnCheckedChangeListener(new ItemCheckListener(videoViewHolder, documentSelectionListener, fileModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder((VideoItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.video_item, viewGroup, false));
    }

    public VideoAdapter(BaseMediaFragment.DocumentSelectionListener documentSelectionListener) {
        this.listener = documentSelectionListener;
    }

    public void filter(String str) {
        List<VideoItem> list = this.items;
        ArrayList arrayList = new ArrayList();
        for (VideoItem next : list) {
            // Keeps entries whose name contains the query, ignoring case. Names must be non-null.
            if (next.name.toLowerCase().contains(str.toLowerCase())) {
                arrayList.add(next);
            }
        }
        this.filteredItems = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Reorders only filteredItems. The next filter call rebuilds it in items order.
     */
    public void sort(int i) {
        List list;
        Comparator comparator;
        if (SortUtils.matches(i, 1)) {
            list = this.filteredItems;
            comparator = FileNameComparator.INSTANCE;
        } else {
            list = this.filteredItems;
            comparator = FileSizeComparator.INSTANCE;
        }
        Collections.sort(list, comparator);
        notifyDataSetChanged();
    }
}
