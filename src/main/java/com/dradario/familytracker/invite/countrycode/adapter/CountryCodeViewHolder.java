package com.dradario.familytracker.invite.countrycode.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dradario.familytracker.invite.domain.model.CountryCode;
import com.dradario.familytracker.viewholder.BaseViewHolder;
import com.dradario.familytracker.feature.invite.Ids;
import com.dradario.familytracker.feature.invite.Layouts;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B'\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0018\u0010\u0004\u001a\u0014\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\b0\u0005\u00a2\u0006\u0002\u0010\tJ\u0018\u0010\u000b\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\rH\u0007R\u000e\u0010\n\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/dradario/familytracker/feature/invite/countrycode/adapter/CountryCodeViewHolder;", "Lcom/dradario/familytracker/common/ui/viewholder/InflateViewHolder;", "parent", "Landroid/view/ViewGroup;", "onCountryCodeClicked", "Lkotlin/Function2;", "Lcom/dradario/familytracker/business/invite/domain/model/CountryCode;", "", "", "(Landroid/view/ViewGroup;Lkotlin/jvm/functions/Function2;)V", "countryCode", "bind", "isSelected", "", "feature-invite_release"}, mv = {1, 1, 16})
public final class CountryCodeViewHolder extends BaseViewHolder {
    private HashMap _$_findViewCache;
    private CountryCode countryCode;

    public CountryCodeViewHolder(ViewGroup parent, final Function2<? super CountryCode, ? super Integer, Unit> onCountryCodeClicked) {
        super(parent, Layouts.item_country_code);
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(onCountryCodeClicked, "onCountryCodeClicked");
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                onCountryCodeClicked.invoke(access$getCountryCode$p(CountryCodeViewHolder.this), Integer.valueOf(CountryCodeViewHolder.this.getAdapterPosition()));
                RadioButton rb_is_selected = (RadioButton) CountryCodeViewHolder.this._$_findCachedViewById(Ids.rb_is_selected);
                Intrinsics.checkExpressionValueIsNotNull(rb_is_selected, "rb_is_selected");
                RadioButton rb_is_selected2 = (RadioButton) CountryCodeViewHolder.this._$_findCachedViewById(Ids.rb_is_selected);
                Intrinsics.checkExpressionValueIsNotNull(rb_is_selected2, "rb_is_selected");
                rb_is_selected.setChecked(!rb_is_selected2.isChecked());
            }
        });
    }

    public static final /* synthetic */ CountryCode access$getCountryCode$p(CountryCodeViewHolder countryCode) {
        CountryCode countryCode2 = countryCode.countryCode;
        if (countryCode2 != null) {
            return countryCode2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("countryCode");
        throw null;
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @SuppressLint({"SetTextI18n"})
    public final void bind(CountryCode countryCode, boolean z) {
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        this.countryCode = countryCode;
        TextView tv_flag = (TextView) _$_findCachedViewById(Ids.tv_flag);
        Intrinsics.checkExpressionValueIsNotNull(tv_flag, "tv_flag");
        tv_flag.setText(countryCode.getFlag());
        TextView tv_name_and_prefix = (TextView) _$_findCachedViewById(Ids.tv_name_and_prefix);
        Intrinsics.checkExpressionValueIsNotNull(tv_name_and_prefix, "tv_name_and_prefix");
        tv_name_and_prefix.setText(countryCode.getCountryName() + " " + countryCode.getPhonePrefix());
        RadioButton rb_is_selected = (RadioButton) _$_findCachedViewById(Ids.rb_is_selected);
        Intrinsics.checkExpressionValueIsNotNull(rb_is_selected, "rb_is_selected");
        rb_is_selected.setChecked(z);
    }
}
