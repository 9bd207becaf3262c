package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.farsitel.bazaar.BillingStandIn;
import com.shop.app.main.billing.BillingResult;
import com.shop.app.main.billing.Purchase;
import com.sytelor.app.charsoogh.utils.Session;

import ir.bobcatbazar.app.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class UpgradeActivityTest extends Screens {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Session session = new Session(app);
    private final BillingStandIn bazaar = new BillingStandIn();

    /**
     * Session is set before buildActivity because setup() runs onCreate through onResume at once;
     * returning only after topPrice is set keeps tests from clicking before the prices load.
     */
    private UpgradeActivity start(String market) {
        session.setPaymentMethod(market);
        session.setSkuCategories("category_sku");
        UpgradeActivity a = Robolectric.buildActivity(UpgradeActivity.class, new Intent(app, UpgradeActivity.class).putExtra("postId", "5").putExtra("catId", "9")).setup().get();
        waitFor(() -> a.topPrice != null);
        return a;
    }

    /** Bazaar installed, its service the stand-in; no purchases enable pay. */
    private UpgradeActivity startBazaar() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.farsitel.bazaar";
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.farsitel.bazaar", "Billing"), bazaar);
        UpgradeActivity a = start("bazaar");
        waitFor(() -> a.pay.isEnabled());
        return a;
    }

    @Test
    public void eachPlanColoursItsPairAndSelectsItsTier() {
        UpgradeActivity a = start("web");
        CardView[] outer = {a.planOneCard, a.planTwoCard, a.planThreeCard, a.planFourCard};
        CardView[] inner = {a.planOneInnerCard, a.planTwoInnerCard, a.planThreeInnerCard, a.planFourInnerCard};
        // Clicking card plan selects tier plan + 1, so planThreeCard gives 3, and only that pair
        // turns green while the others stay opaque white.
        for (int plan = 0; plan < 4; plan++) {
            outer[plan].performClick();
            assertEquals(plan + 1, a.selectedPlan);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == plan ? a.getColor(R.color.selected_green_light) : 0xffffffff, outer[i].getCardBackgroundColor().getDefaultColor());
                assertEquals(i == plan ? a.getColor(R.color.selected_green_dark) : 0xffffffff, inner[i].getCardBackgroundColor().getDefaultColor());
            }
        }
        assertTrue(a.pay.isShown());
        assertEquals("30000 ", ((TextView) a.findViewById(R.id.planFourPrice)).getText().toString());
    }

    @Test
    public void webPaymentOpensTheReturnedPageInTheBrowser() {
        ComponentName browser = browser();
        UpgradeActivity a = start("web");
        a.planFourCard.performClick();
        a.pay.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(browser, page.getComponent());
        // Plan four sets both flags, and postId 5 comes from start's extras.
        assertEquals(backend.url("/pay?postId=5&isLadder=true&isFeatured=true"), page.getDataString());
        assertEquals("true", backend.requests("paymentForPremium").get(0).get("isLadder"));
    }

    @Test
    public void networkErrorRetriesWithTheSameArguments() throws Exception {
        browser();
        UpgradeActivity a = start("web");
        // Removing posts makes the payment request fail and brings up the retry dialog; they are
        // restored before Retry so the second request succeeds.
        Object posts = backend.data.remove("posts");
        a.planOneCard.performClick();
        a.pay.performClick();
        AlertDialog retry = dialog();
        backend.data.put("posts", posts);
        click(retry, AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("9", backend.requests("paymentForPremium").get(0).get("selectedCat"));
        // The retry must resend identical parameters.
        assertEquals(backend.requests("paymentForPremium").get(0), backend.requests("paymentForPremium").get(1));
    }

    @Test
    public void memberPurchaseOnTheStandInComesBackUnpaid() {
        session.setLogin("token", "7");
        UpgradeActivity a = startBazaar();
        a.planOneCard.performClick();
        a.pay.performClick();
        assertEquals("category_sku", bazaar.sku);
        assertEquals("خطا در دریافت اطلاعات", getTextOfLatestToast());
    }

    @Test
    public void nonMemberOnlyGetsAToast() {
        UpgradeActivity a = startBazaar();
        a.planTwoCard.performClick();
        a.pay.performClick();
        assertNull(bazaar.sku);
        assertEquals("لطفا برای پرداخت درون برنامه ای در بازار عضو شوید ، یا لاگین بفرمایید", getTextOfLatestToast());
    }

    /** Begins behind the purchase check (no purchase passes it). */
    @Test
    public void failedConsumeRetriesThenSuccessUpgrades() throws Exception {
        UpgradeActivity a = startBazaar();
        Purchase purchase = new Purchase("{\"productId\":\"category_sku\"}", "");
        a.consumeFinishedListener.onConsumeFinished(purchase, new BillingResult(6));
        // The first result counts as a failed consume; Retry queries the inventory again, and
        // since one query was made at start-up, a count of 2 shows that Retry ran.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> bazaar.queries == 2);

        a.consumeFinishedListener.onConsumeFinished(purchase, new BillingResult(0));
        AlertDialog message = dialog();
        // Result 0 completes the upgrade: post 5 is marked premium, 50000 is stored under a key
        // starting with its id, and tapping the message gives RESULT_OK.
        assertEquals("true", backend.post("5").get("premium"));
        assertEquals("50000", app.getSharedPreferences("payments", 0).getString("5 پرداخت هزینه دسته بندی", null));
        shadowOf(message).getView().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
