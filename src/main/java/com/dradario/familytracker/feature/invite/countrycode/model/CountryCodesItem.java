package com.dradario.familytracker.feature.invite.countrycode.model;

import com.dradario.familytracker.feature.invite.countrycode.adapter.CountryCodesAdapter;
import com.dradario.familytracker.invite.domain.model.CountryCode;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
	d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0002\u0007\bB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u0082\u0001\u0002\t\n\u00a8\u0006\u000b",
	d2 = {"Lcom/dradario/familytracker/feature/invite/countrycode/model/CountryCodesItem;", "", "itemType", "Lcom/dradario/familytracker/feature/invite/countrycode/adapter/CountryCodesAdapter$ItemType;", "(Lcom/dradario/familytracker/feature/invite/countrycode/adapter/CountryCodesAdapter$ItemType;)V", "getItemType", "()Lcom/dradario/familytracker/feature/invite/countrycode/adapter/CountryCodesAdapter$ItemType;", "CountryCodeItem", "GapItem", "Lcom/dradario/familytracker/feature/invite/countrycode/model/CountryCodesItem$CountryCodeItem;", "Lcom/dradario/familytracker/feature/invite/countrycode/model/CountryCodesItem$GapItem;", "feature-invite_release"},
	mv = {1, 1, 16}
)
public abstract class CountryCodesItem
{
    private final CountryCodesAdapter.ItemType itemType;
    
    private CountryCodesItem(final CountryCodesAdapter.ItemType itemType) {
        this.itemType = itemType;
    }
    
    public CountryCodesItem(final CountryCodesAdapter.ItemType itemType, final DefaultConstructorMarker marker) {
        this(itemType);
    }
    
    public final CountryCodesAdapter.ItemType getItemType() {
        return this.itemType;
    }
    
    public static final class CountryCodeItem extends CountryCodesItem
    {
        private final CountryCode countryCode;
        private final boolean isSelected;
        
        public CountryCodeItem(final CountryCode countryCode, final boolean isSelected) {
            super(CountryCodesAdapter.ItemType.COUNTRY_CODE, null);
            Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
            this.countryCode = countryCode;
            this.isSelected = isSelected;
        }
        
        // Arguments whose bit is set in the mask fall back to this item's current values.
        public static CountryCodeItem copy$default(final CountryCodeItem item, final CountryCode countryCode, final boolean isSelected, final int mask, final Object unused) {
            return item.copy((mask & 1) != 0 ? item.countryCode : countryCode, (mask & 2) != 0 ? item.isSelected : isSelected);
        }
        
        public final CountryCodeItem copy(final CountryCode countryCode, final boolean isSelected) {
            Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
            return new CountryCodeItem(countryCode, isSelected);
        }
        
        @Override
        public boolean equals(final Object o) {
            equal: {
                if (this != o) {
                    if (o instanceof CountryCodeItem) {
                        final CountryCodeItem countryCodeItem = (CountryCodeItem)o;
                        if (Intrinsics.areEqual((Object)this.countryCode, (Object)countryCodeItem.countryCode) && this.isSelected == countryCodeItem.isSelected) {
                            break equal;
                        }
                    }
                    return false;
                }
            }
            return true;
        }
        
        public final CountryCode getCountryCode() {
            return this.countryCode;
        }
        
        @Override
        public int hashCode() {
            final CountryCode countryCode = this.countryCode;
            int countryCodeHash;
            if (countryCode != null) {
                countryCodeHash = countryCode.hashCode();
            }
            else {
                countryCodeHash = 0;
            }
            final int scaledHash = countryCodeHash * 31;
            final boolean isSelected = this.isSelected;
            int one = 1;
            int selectedHash;
            if (isSelected) {
                selectedHash = 1;
            }
            else {
                selectedHash = 0;
            }
            if (selectedHash != 0) {
                selectedHash = one;
            }
            final int hashCode = scaledHash + selectedHash;
            return hashCode;
        }
        
        public final boolean isSelected() {
            return this.isSelected;
        }
        
        @Override
        public String toString() {
            return "CountryCodeItem(countryCode=" + this.countryCode + ", isSelected=" + this.isSelected + ")";
        }
    }
    
    public static final class GapItem extends CountryCodesItem
    {
        public static final GapItem INSTANCE;
        
        static {
            INSTANCE = new GapItem();
        }
        
        private GapItem() {
            super(CountryCodesAdapter.ItemType.GAP, null);
        }
    }
}
