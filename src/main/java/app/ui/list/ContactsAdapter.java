/*
 * Shows contacts in a RecyclerView with a checkbox on each row, drawing rows from filtered, which
 * filter rebuilds from items by a case-insensitive name match. Each bind gives the checkbox an
 * ItemCheckListener that holds the holder, the ContactSelectionListener and the contact, so check
 * changes leave the adapter through that object. filtered starts null and is read by getItemCount
 * and onBindViewHolder, so filter or another assignment has to fill it before the list is shown.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.BaseMediaFragment;

import app.databinding.ContactItemBinding;

import model.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> 
{

    /**
     * Full set of contacts; filter only reads it.
     */
    public List<ContactItem> items = new ArrayList<>();
    /**
     * Rows actually displayed; filter replaces this list as a whole rather than editing it.
     */
    public List<ContactItem> filtered;

    public BaseMediaFragment.ContactSelectionListener listener;

    public static class ContactViewHolder extends RecyclerView.ViewHolder 
    {
        public ContactItemBinding binding;
        public final static int VIEW_TYPE = 0;

        public ContactViewHolder(ContactItemBinding b)
        {
            super(b.getRoot());

            binding = b;
        }
    }
    
    public ContactsAdapter(BaseMediaFragment.ContactSelectionListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ContactItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.contacts_item, parent, false);
        return new ContactViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(ContactViewHolder h, int position)
    {
        final ContactViewHolder holder = h;
        // position indexes filtered, not items, so it matches what filter last produced.
        final ContactItem item = filtered.get(position);
        final BaseMediaFragment.ContactSelectionListener listener = this.listener;
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
        // Detaching the old listener first keeps setChecked from firing the previous item's
        // ItemCheckListener when a recycled row is restored to this contact's selected state.
        holder.binding.selectCheckBox.setOnCheckedChangeListener(null);
        holder.binding.selectCheckBox.setChecked(item.selected);
        holder.itemView.setOnClickListener(new CloseClickListener(holder));
        holder.binding.selectCheckBox.setOnCheckedChangeListener(new ItemCheckListener(holder, listener, item));
    }

    
    @Override
    public int getItemCount()
    {
        return filtered.size();
    }
    
    public void filter(String filter)
    {
        List<ContactItem> src = items;
        ArrayList<ContactItem> filteredContacts = new ArrayList<>();
        
        for(ContactItem contact : src)
        {
            // Null contacts and null names are skipped. Lowercasing both sides makes the match
            // case-insensitive, and an empty filter keeps every named contact because every string
            // contains "". For example, "jo" keeps both "John" and "Majority".
            if( contact != null && contact.name != null &&
                contact.name.toLowerCase().contains(filter.toLowerCase()))
            {
                filteredContacts.add(contact);
            }
        }
        
        filtered = filteredContacts;
        // The whole list is redrawn because filtered was swapped, not edited item by item.
        notifyDataSetChanged();
    }
    
}
