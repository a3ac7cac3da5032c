/*
 * Each public method builds an OptionsPickerView through newBuilder, fills it with string lists
 * and shows it, then turns the chosen indexes back into values for the caller's callback.
 * pickerAddress reads the address JSON into province names and per-province city lists for a
 * linked two-column picker. Confirming that picker builds a second, one-column picker from the
 * chosen city's counties, and only the county confirmation calls back. pickerYearMouth builds
 * years and per-year month lists the same linked way. The single instance has no fields, so
 * everything a pick needs lives in the lists each call creates.
 */
package com.example.newmidou.utils;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.newmidou.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Bottom option pickers: an address (province, city, county from res/raw/address.json), one
 * option out of a list, and a year and month.
 */
public class PickerUtils {

    /**
     * Receives the three levels of a finished address pick, each entity built here from its name
     * alone.
     */
    public interface onCallBackAddress {
        void onAddressPicked(Province province, City city, County county);
    }

    public interface onCallBackOptions {
        void onOptionPicked(int position, String option);
    }

    /**
     * Also serves pickerYearMouth, which passes the picked year and month and always "1" as the
     * day.
     */
    public interface onCallBackDate {
        void onOptionPicked(String year, String mouth, String day);
    }

    /**
     * Years offered by pickerYearMouth, counting back from the current one.
     */
    private static final int YEAR_COUNT = 10;

    private static PickerUtils instance;

    public static PickerUtils getInstance() {
        if (instance == null) {
            instance = new PickerUtils();
        }
        return instance;
    }

    /**
     * Picks an address in two steps: province and city, then a county of that city.
     */
    public void pickerAddress(final Context context, final onCallBackAddress callBack) {
        // Read fresh on every call; a missing or malformed resource throws IllegalStateException
        // instead of showing an empty picker.
        final JSONArray provinces = readAddressData(context);
        final List<String> provinceNames = new ArrayList<>();
        // cityNames.get(i) holds the cities of provinceNames.get(i), and the picker links its
        // second column to the first by that index.
        final List<List<String>> cityNames = new ArrayList<>();
        try {
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                provinceNames.add(province.getString("name"));
                JSONArray cities = province.getJSONArray("cities");
                List<String> names = new ArrayList<>();
                for (int j = 0; j < cities.length(); j++) {
                    names.add(cities.getJSONObject(j).getString("name"));
                }
                cityNames.add(names);
            }
        } catch (JSONException e) {
            // Each province needs a "name" and a "cities" array, and each city a "name"; otherwise
            // the pick fails here before anything is shown.
            throw new IllegalStateException("bad address data", e);
        }
        OptionsPickerView<String> cityPicker = newBuilder(context, "请选择省市", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    // The picker reports only indexes, so the city is found again in the raw JSON
                    // to reach its "counties" array, whose entries are plain strings.
                    JSONObject city = provinces.getJSONObject(options1).getJSONArray("cities").getJSONObject(options2);
                    JSONArray counties = city.getJSONArray("counties");
                    final List<String> countyNames = new ArrayList<>();
                    for (int k = 0; k < counties.length(); k++) {
                        countyNames.add(counties.getString(k));
                    }
                    // Captured as finals so the county listener can still report them after the
                    // first picker has closed.
                    final Province province = new Province(provinceNames.get(options1));
                    final City pickedCity = new City(cityNames.get(options1).get(options2));
                    OptionsPickerView<String> countyPicker = newBuilder(context, "请选择区县", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // This options1 is the county's row in countyNames; it shadows the
                            // outer index, which is no longer needed here.
                            callBack.onAddressPicked(province, pickedCity, new County(countyNames.get(options1)));
                        }
                    }).build();
                    // With no second list, the picker shows a single column of counties.
                    countyPicker.setPicker(countyNames, null);
                    countyPicker.show();
                } catch (JSONException e) {
                    throw new IllegalStateException("bad address data", e);
                }
            }
        }).build();
        // Provinces fill the first column and their cities the second; choosing row 3, then row 0
        // of cityNames.get(3), calls back with options1 3 and options2 0.
        cityPicker.setPicker(provinceNames, cityNames);
        cityPicker.show();
    }

    /**
     * Picks one of the options; reports its 0-based position and text.
     */
    public void pickerOption(Context context, String title, final String[] options, final onCallBackOptions callBack) {
        OptionsPickerView<String> picker = newBuilder(context, title, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same array the picker shows, so options[options1] is the
                // chosen text.
                callBack.onOptionPicked(options1, options[options1]);
            }
        }).build();
        picker.setPicker(Arrays.asList(options), null);
        picker.show();
    }

    /**
     * Picks a year (the last YEAR_COUNT years, the current one preselected) and a month (up to
     * the current month in the current year). Reports them unpadded, e.g. "2024", "3", with day
     * "1".
     */
    public void pickerYearMouth(Context context, String title, final onCallBackDate callBack) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar months run 0 to 11, so 1 is added: March gives 3.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        final List<String> years = new ArrayList<>();
        final List<List<String>> months = new ArrayList<>();
        // With YEAR_COUNT 10 and current year Y, the years run from Y-9 to Y, oldest first.
        for (int year = currentYear - YEAR_COUNT + 1; year <= currentYear; year++) {
            years.add(String.valueOf(year));
            // Only the current year stops at the current month, so future months cannot be picked;
            // in month 3 its list is "1", "2", "3".
            int lastMonth = year == currentYear ? currentMonth : 12;
            List<String> yearMonths = new ArrayList<>();
            for (int month = 1; month <= lastMonth; month++) {
                yearMonths.add(String.valueOf(month));
            }
            months.add(yearMonths);
        }
        // setSelectOptions(years.size() - 1) preselects the last entry, which is the current year.
        OptionsPickerView<String> picker = newBuilder(context, title, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // months.get(options1) is the list for the chosen year, so options2 indexes only
                // that year's months.
                callBack.onOptionPicked(years.get(options1), months.get(options1).get(options2), "1");
            }
        }).setSelectOptions(years.size() - 1).build();
        picker.setPicker(years, months);
        picker.show();
    }

    /**
     * Returns the builder unbuilt so each caller can add options such as setSelectOptions before
     * build(); it sets the shared title, localized cancel and confirm texts, colors and 18 text
     * size.
     */
    private OptionsPickerView.Builder newBuilder(Context context, String title, OptionsPickerView.OnOptionsSelectListener listener) {
        return new OptionsPickerView.Builder(context, listener)
                .setTitleText(title)
                .setCancelText(context.getString(R.string.widget_cancel))
                .setSubmitText(context.getString(R.string.widget_sure))
                .setCancelColor(ContextCompat.getColor(context, R.color.widget_text_gray))
                .setSubmitColor(ContextCompat.getColor(context, R.color.widget_accent))
                .setContentTextSize(18);
    }

    /**
     * Reads the whole raw resource into memory and parses it as UTF-8 JSON, expecting a top-level
     * array of provinces.
     */
    private JSONArray readAddressData(Context context) {
        InputStream in = context.getResources().openRawResource(R.raw.address);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes read this round are copied, since the last chunk may be shorter
                // than the buffer.
                out.write(buffer, 0, read);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read res/raw/address.json", e);
        } finally {
            // Closes the stream even when reading or parsing throws; a close failure is only
            // logged.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
