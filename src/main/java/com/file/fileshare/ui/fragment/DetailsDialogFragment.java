/*
 * Dialog that inflates dialog_fragment_details through data binding and returns its root, with no
 * data bound and no view setup.
 */
package com.file.fileshare.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bluetooth.share.app.R;

import app.databinding.ExtensionItemBindingBase;

public class DetailsDialogFragment extends DialogFragment {
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
      return ((ExtensionItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_details,
            container, false)).getRoot();
   }

   @Override
   public void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
   }

   /**
    * Nothing is bound after inflation, so the dialog shows the layout as declared.
    */
   @Override
   public void onViewCreated(View view, Bundle b) {
   }
}
