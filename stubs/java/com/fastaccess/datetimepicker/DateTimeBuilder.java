// Stand-in for k0shk0sh's DateTimeBuilder (RetainedDateTimePickers): the library is served only
// built against the old android.support library, so its dialog can't be shown from an androidx
// FragmentManager. This fluent, Parcelable builder carries the stand-in DatePickerFragmentDialog's
// settings in its arguments: the date first shown and the earliest date allowed (both in epoch
// milliseconds). Only dates are picked, so withTime changes nothing.
package com.fastaccess.datetimepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class DateTimeBuilder implements Parcelable {

    private long selectedDate;
    private long minDate;

    private DateTimeBuilder() {
    }

    public static DateTimeBuilder newInstance() {
        return new DateTimeBuilder();
    }

    public DateTimeBuilder withTime(boolean withTime) {
        return this;
    }

    public DateTimeBuilder withSelectedDate(long selectedDate) {
        this.selectedDate = selectedDate;
        return this;
    }

    public DateTimeBuilder withMinDate(long minDate) {
        this.minDate = minDate;
        return this;
    }

    long getSelectedDate() {
        return selectedDate;
    }

    long getMinDate() {
        return minDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(selectedDate);
        dest.writeLong(minDate);
    }

    public static final Creator<DateTimeBuilder> CREATOR = new Creator<DateTimeBuilder>() {
        @Override
        public DateTimeBuilder createFromParcel(Parcel source) {
            DateTimeBuilder builder = new DateTimeBuilder();
            builder.selectedDate = source.readLong();
            builder.minDate = source.readLong();
            return builder;
        }

        @Override
        public DateTimeBuilder[] newArray(int size) {
            return new DateTimeBuilder[size];
        }
    };
}
