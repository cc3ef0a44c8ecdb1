package com.dradario.familytracker.resources.places;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b0\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0002\u0005\u0006\u00a8\u0006\u0007",
        d2 = {"Lcom/dradario/familytracker/featrue/places/details/model/PredictionsModel;",
                "", "()V", "Address",
                "Empty",
                "Lcom/dradario/familytracker/featrue/places/details/model/PredictionsModel$Empty;",
                "Lcom/dradario/familytracker/featrue/places/details/model/PredictionsModel$Address;",
                "feature-places_release"}, mv = {1, 1, 16})
public abstract class PlacePrediction {

    private PlacePrediction() {
    }

    public static final class Empty extends PlacePrediction {
        public static final Empty INSTANCE = new Empty();
        private Empty() {
            super(null);
        }
    }

    public static final class Address extends PlacePrediction {
        private final String fullAddress;

        private final String street;

        private final String city;

        private final int countryOffset;


        public Address(String fullAddress, String street, String city, int countryOffset) {
            super(null);
            Intrinsics.checkParameterIsNotNull(fullAddress, "fullAddress");
            this.fullAddress = fullAddress;
            this.street = street;
            this.city = city;
            this.countryOffset = countryOffset;
        }

        public final String getCity() {
            return this.city;
        }

        public final int getCountryOffset() {
            return this.countryOffset;
        }

        public final String getFullAddress() {
            return this.fullAddress;
        }

        public final String getStreet() {
            return this.street;
        }

        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof Address) {
                    Address other = (Address) object;
                    if (Intrinsics.areEqual(this.fullAddress, other.fullAddress) && Intrinsics.areEqual(this.street, other.street) && Intrinsics.areEqual(this.city, other.city) && this.countryOffset == other.countryOffset) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String fullAddress = this.fullAddress;
            int hashCode = (fullAddress != null ? fullAddress.hashCode() : 0) * 31;
            String street = this.street;
            hashCode = (hashCode + (street != null ? street.hashCode() : 0)) * 31;
            String city = this.city;
            return ((hashCode + (city != null ? city.hashCode() : 0)) * 31) + Integer.hashCode(this.countryOffset);
        }

        public String toString() {
            return "Address(fullAddress=" + this.fullAddress + ", street=" + this.street + ", city=" + this.city + ", countryOffset=" + this.countryOffset + ")";
        }

    }

    public PlacePrediction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
