/*
 * Shows a horizontal strip of 2 * DAYS_AROUND + 1 = 731 days around a centre day, with the chosen
 * day highlighted and scrolled to the middle. Adapter position and date are tied together by
 * CalendarConfig.firstDate: position N is firstDate plus N days, and indexOf turns a date back
 * into N. The CalendarConfig fields are static, so every strip in the process shares one window
 * and one selection. Each selection change runs select, then notifyDataSetChanged, then a posted
 * scroll.
 */
package com.landenex.mysport.helper.homeCalendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.R;
import com.landenex.mysport.helper.MyTextView;

import calendar.CalendarConfig;
import calendar.CalendarUtils;
import calendar.DateStateCache;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import model.DayState;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * The home screen's date strip: one horizontal row of days around the chosen day. A tap selects
 * a day and reports it to the DateSelectListener; scrollToDate selects and centres a day without
 * reporting it. Day states live in DateStateCache, CalendarConfig.firstDate is the strip's first
 * day and CalendarConfig.selectedDate the chosen one.
 */
public class HorizontalExpCalendar extends LinearLayout {

    /**
     * Days on each side of the day the strip is centred on. A date beyond them re-centres the strip.
     */
    private static final int DAYS_AROUND = 365;

    private RecyclerView dayList;
    private LinearLayoutManager layoutManager;
    private DayAdapter dayAdapter;
    private DateSelectListener listener;

    public interface DateSelectListener {
        void onDateSelected(DateTime dateSelected);
    }

    public HorizontalExpCalendar(Context context) {
        this(context, null);
    }

    public HorizontalExpCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * centreOn must run before the adapter is set, because getItemCount and every bind read the
     * CalendarConfig window; today is selected so the strip opens with it highlighted.
     */
    private void init() {
        DateStateCache.initCache();
        DateStateCache.refresh();
        DateTime today = new DateTime().withTimeAtStartOfDay();
        centreOn(today);
        DateStateCache.select(today);

        dayList = new RecyclerView(getContext());
        dayList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        dayList.setLayoutManager(layoutManager);
        dayAdapter = new DayAdapter();
        dayList.setAdapter(dayAdapter);
        addView(dayList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Today sits at index DAYS_AROUND, 365, because the window was just centred on it.
        scrollToIndex(indexOf(today));
    }

    public void setHorizontalExpCalListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the day and centres it. The listener is not called, since the caller already knows
     * the date.
     */
    public void scrollToDate(Calendar date) {
        DateTime day = new DateTime(date.getTimeInMillis()).withTimeAtStartOfDay();
        int index = indexOf(day);
        // A date outside 0..730 has no row, so the window moves to centre on it and its index
        // becomes 365; a date 800 days past firstDate is re-indexed from 800 to 365.
        if (index < CalendarConfig.startIndex || index > CalendarConfig.endIndex) {
            centreOn(day);
            index = indexOf(day);
        }
        DateStateCache.select(day);
        dayAdapter.notifyDataSetChanged();
        scrollToIndex(index);
    }

    /**
     * index is the adapter position, so the day is rebuilt as firstDate plus index; the listener
     * is told last, after the strip already shows the new selection.
     */
    private void onDayTapped(int index) {
        DateTime day = CalendarConfig.firstDate.plusDays(index);
        DateStateCache.select(day);
        dayAdapter.notifyDataSetChanged();
        scrollToIndex(index);
        if (listener != null) {
            listener.onDateSelected(day);
        }
    }

    /**
     * Only moves the window; the adapter is not notified here, so later callers must call
     * notifyDataSetChanged themselves, as scrollToDate does.
     */
    private void centreOn(DateTime day) {
        CalendarConfig.firstDate = day.minusDays(DAYS_AROUND);
        CalendarConfig.startIndex = 0;
        CalendarConfig.endIndex = 2 * DAYS_AROUND;
    }

    /**
     * Counts whole calendar days between local dates, so time of day does not skew the index; a
     * day before firstDate gives a negative number.
     */
    private int indexOf(DateTime day) {
        return Days.daysBetween(CalendarConfig.firstDate.toLocalDate(), day.toLocalDate()).getDays();
    }

    /**
     * Posted, so the strip's width is known when the offset that centres the day is worked out.
     */
    private void scrollToIndex(final int index) {
        post(new Runnable() {
            @Override
            public void run() {
                int dayWidth = getResources().getDimensionPixelSize(R.dimen.home_calendar_day_width);
                // The offset puts the day's left edge half the leftover width in: a 1080 px strip
                // with 120 px days gives (1080 - 120) / 2 = 480. Math.max keeps it at 0 when the
                // strip is narrower than one day.
                layoutManager.scrollToPositionWithOffset(index, Math.max(0, (getWidth() - dayWidth) / 2));
            }
        });
    }

    private static boolean isSameDay(DateTime first, DateTime second) {
        return first.toLocalDate().equals(second.toLocalDate());
    }

    class DayAdapter extends RecyclerView.Adapter<DayViewHolder> {
        private final SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEE");

        @Override
        public int getItemCount() {
            return CalendarConfig.endIndex - CalendarConfig.startIndex + 1;
        }

        @NonNull
        @Override
        public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_calendar_day, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
            DateTime day = CalendarConfig.firstDate.plusDays(position);
            holder.dayName.setText(dayNameFormat.format(day.toDate()));
            holder.dayNumber.setText(String.valueOf(day.getDayOfMonth()));

            // Only marked days (today and the selected one) have a cached state.
            DayState state = DateStateCache.lookup(day);
            // A day is drawn as selected only when it has a non-empty cached state and also equals
            // CalendarConfig.selectedDate; either condition alone is not enough.
            boolean selected = state != null && !state.isEmpty() && isSameDay(day, CalendarConfig.selectedDate);
            boolean today = isSameDay(day, new DateTime());
            holder.dayLayout.setBackgroundColor(selected ? CalendarConfig.COLOR_GREEN : CalendarConfig.TRANSPARENT_BLUE_A);
            if (selected) {
                holder.dayName.setTextColor(CalendarConfig.COLOR_WHITE);
                holder.dayNumber.setTextColor(CalendarConfig.COLOR_WHITE);
            } else if (today) {
                holder.dayName.setTextColor(CalendarConfig.COLOR_GREEN);
                holder.dayNumber.setTextColor(CalendarConfig.COLOR_GREEN);
            } else {
                // Restores the layout's own text colours, so a recycled view that last showed the
                // selected day or today does not keep white or green.
                holder.dayName.setTextColor(holder.defaultColors);
                holder.dayNumber.setTextColor(holder.defaultColors);
            }

            // Joda counts Monday as 1; the column counts from the configured first weekday.
            int column = ((day.getDayOfWeek() - 1 - CalendarUtils.toOffset(CalendarConfig.weekStart)) % 7 + 7) % 7;
            // The double modulo keeps column in 0..6 even when the subtraction is negative: Monday
            // (1) with an offset of 1 gives (1 - 1 - 1) % 7 = -1, then (-1 + 7) % 7 = 6. Columns
            // CalendarUtils.isWeekend accepts are dimmed to 0.6, except on the selected day.
            holder.dayName.setAlpha(CalendarUtils.isWeekend(column) && !selected ? 0.6f : 1f);
        }
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        LinearLayout dayLayout;
        MyTextView dayName;
        MyTextView dayNumber;
        ColorStateList defaultColors;

        DayViewHolder(View itemView) {
            super(itemView);
            dayLayout = itemView.findViewById(R.id.linCalendarDay);
            dayName = itemView.findViewById(R.id.tvCalendarDayName);
            dayNumber = itemView.findViewById(R.id.tvCalendarDayNumber);
            // Read once at inflation, before any bind recolours the text, so it keeps the layout's
            // colours for restoring later.
            defaultColors = dayNumber.getTextColors();
            dayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A tap on a row with no current adapter position, such as during a data
                    // refresh, is ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        onDayTapped(position);
                    }
                }
            });
        }
    }
}
