/*
 * Parses the new-ad setup reply into three parts. Custom fields are shown in the recycler through
 * AdvertiseAdapter, the child districts of the session's city go into the district spinner, and
 * the premium price decides whether a payment notice appears. The first two parts are required,
 * and a JSON error in them offers a retry. The premium part is optional and its errors are
 * ignored.
 */
package com.sytelor.app.charsoogh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.sytelor.app.charsoogh.adapter.AdvertiseAdapter;
import com.shop.app.main.adapter.DistrictAdapter;

import ir.bobcatbazar.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads districts on creating a new ad
 */
class NewAdvertiseLoadListener implements Response.Listener<String> {

    final ActivityNewAdvertise activity;

    NewAdvertiseLoadListener(ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        JSONObject obj;
        try {
            activity.hideLoading();
            // Both "districts" and "fields" must be present; a missing one throws JSONException
            // and leads to the retry.
            obj = new JSONObject(response);
            JSONArray data = obj.getJSONArray("districts");
            JSONArray customFields = obj.getJSONArray("fields");
            //set custom fields
            List<JSONObject> fields = new ArrayList<>();
            for (int i = 0; i < customFields.length(); i++) {
                fields.add(customFields.getJSONObject(i));
            }
            activity.recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            activity.recycler.setAdapter(new AdvertiseAdapter(activity, fields));
            //set districts
            List<String[]> strs = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject cat = data.getJSONObject(i);
                // Only the first district entry whose id equals the session city id is used, and
                // its children become [id, title] pairs for DistrictAdapter.
                if (cat.get("id").toString().equalsIgnoreCase(activity.session.getCityId())) {
                    //this is our category : add its children to list
                    JSONArray children = cat.getJSONArray("children");
                    for (int j = 0; j < children.length(); j++) {
                        strs.add(new String[]{children.getJSONObject(j).get("id").toString(),
                                children.getJSONObject(j).get("title").toString()});
                    }
                    break;
                }
            }
            // With no matching city or no children, the whole district row is hidden instead of
            // showing an empty spinner.
            if (strs.size() > 0) {
                activity.districtSpinner.setAdapter(new DistrictAdapter(activity,
                        R.layout.fields_row, strs));
            } else {
                activity.findViewById(R.id.districtLL).setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.showRetry(new NewAdvertiseRetryRunnable(this));
            // Returning here keeps the premium block from reading obj, which may still be null
            // when parsing failed.
            return;
        }
        //set payment info
        try {
            JSONObject jsonObject = obj.getJSONObject("premium");
            activity.paidCategoryPrice = jsonObject.get("price").toString();
            // An empty or "0" price means the category is free, so no paid category id is kept and
            // the notice is hidden.
            if (activity.paidCategoryPrice.equalsIgnoreCase("") || activity.paidCategoryPrice.equalsIgnoreCase("0")) {
                activity.isPaidCategory = false;
                activity.paidCategoryId = null;
                activity.paymentNoticeLayout.setVisibility(View.GONE);
            } else {
                activity.isPaidCategory = true;
                activity.paidCategoryId = jsonObject.get("settedCat").toString().trim();
                activity.paymentNoticeLayout.setVisibility(View.VISIBLE);
                String str = " آگهی شما در دسته بندی غیر رایگان ارسال خواهد شد و جهت انتشار نیازمند پرداخت xxxx " +
                        activity.session.getCurrency() + " هزینه می باشد. پس از ثبت آگهی به صفحه پرداخت منتقل خواهید شد.";
                // The xxxx placeholder is replaced by the price; a price of "5000" gives a notice
                // asking for 5000 in the session currency.
                str = str.replace("xxxx", activity.paidCategoryPrice);
                activity.paymentNoticeText.setText(str);
            }
        } catch (Exception ignored) {
        }
    }
}
