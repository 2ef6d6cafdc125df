/*
 * Declares the views of the settings screen as public final fields: the ScrollView root and seven
 * text entries, one a MaterialTextView and the rest AppCompatTextView. The constructor stores each
 * view in the field of the same name and forwards the component, root and index to
 * ViewDataBinding. There is no bound variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {

    /**
     * This is the only entry typed as MaterialTextView, so the cast that SettingsBinding applies
     * to slot 1 has to match it.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.textview.MaterialTextView becomePro;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatTextView changeThemes;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatTextView ourSite;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatTextView privacyPolicy;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatTextView rateUs;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatTextView support;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final android.widget.ScrollView scrollView;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatTextView termsOfUse;

    /**
     * The parameters run becomePro, changeThemes, ourSite, privacyPolicy, rateUs, support,
     * scrollView, termsOfUse, and SettingsBinding supplies slots 1, 2, 5, 4, 3, 7, 0, 6 for them,
     * so changing this order means changing that call too.
     */
    public SettingsBindingBase(Object BindingComponent, @NonNull View root, int index,
        @NonNull com.google.android.material.textview.MaterialTextView becomePro,
        @NonNull androidx.appcompat.widget.AppCompatTextView changeThemes,
        @NonNull androidx.appcompat.widget.AppCompatTextView ourSite,
        @NonNull androidx.appcompat.widget.AppCompatTextView privacyPolicy,
        @NonNull androidx.appcompat.widget.AppCompatTextView rateUs,
        @NonNull androidx.appcompat.widget.AppCompatTextView support,
        @NonNull android.widget.ScrollView scrollView,
        @NonNull androidx.appcompat.widget.AppCompatTextView termsOfUse) {
        super(BindingComponent, root, index);
        this.becomePro = becomePro;
        this.changeThemes = changeThemes;
        this.ourSite = ourSite;
        this.privacyPolicy = privacyPolicy;
        this.rateUs = rateUs;
        this.support = support;
        this.scrollView = scrollView;
        this.termsOfUse = termsOfUse;
    }
}
