/*
 * Shows a paywall screen with a looping background video, a pulsing pay button and price text
 * filled in from the Play Billing library. onCreate connects a BillingClient, queries details for
 * the one subscription SKU and stores them in skuDetails. onPayClick can launch the purchase flow
 * only after those details arrive. When a purchase of that SKU is reported, it is acknowledged,
 * and on success payComplete opens MainActivity and closes this screen.
 */
package com.mibero.pennywisemod.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.mibero.pennywisemod.R;
import com.mibero.pennywisemod.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActPay extends AppCompatActivity {

    TextView first;
    TextView second;
    VideoView videoView;
    ConstraintLayout button;
    /**
     * Used both for the details query and to pick out matching purchases in onPurchasesUpdated, so
     * the two always agree.
     */
    String SKU_ID = "premium_access";
    BillingClient billingClient;
    /**
     * Null until the details query succeeds; onPayClick checks it to choose between starting the
     * flow and showing an error toast.
     */
    SkuDetails skuDetails;
    /**
     * Pulse phase: 0 means the next tick grows the button and 1 means it shrinks back. It is only
     * changed inside runOnUiThread.
     */
    int pulseState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_act);

        button = findViewById(R.id.buttonPay);
        videoView = findViewById(R.id.videoView);
        first = findViewById(R.id.first);
        second = findViewById(R.id.second);

        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.pay_video));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                videoView.start();
            }
        });

        // Pulse the pay button by toggling its scale every 700 ms
        Timer timer = new Timer();
        // The first tick comes after 700 ms and then one every 700 ms. Each animation also lasts
        // 700 ms, so the button grows and shrinks on alternate ticks and a full pulse takes 1.4 s.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer ticks arrive on a background thread, but views may only be animated from
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (pulseState == 0){
                            pulseState = 1;
                            button.animate().scaleX(1.15f).scaleY(1.2f).setDuration(700);
                        } else if (pulseState == 1){
                            pulseState = 0;
                            button.animate().scaleX(1f).scaleY(1f).setDuration(700);
                        }
                    }
                });
            }
        }, 700, 700);

        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                        // Only a zero response code with a non-null list is handled; any other
                        // code is ignored.
                        if (billingResult.getResponseCode() == 0 ){
                            if (list != null){
                                for (Purchase purchase : list){
                                    // Only purchases of SKU_ID are acknowledged, and payComplete
                                    // runs only after an acknowledgement returns code zero.
                                    if (purchase.getSku().equals(SKU_ID)){
                                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new AcknowledgePurchaseResponseListener() {
                                            @Override
                                            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                                if (billingResult.getResponseCode() == 0){
                                                    payComplete();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                })
                .build();
        // The connection is asynchronous, so the price query can start only once setup reports a
        // zero code.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(SKU_ID);
                    // The SKU is queried as a subscription type, so a product registered under
                    // another type comes back as an empty list.
                    billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(list).setType(BillingClient.SkuType.SUBS).build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                            // Only the first result is used, since the query asked for SKU_ID
                            // alone. A failed or empty result leaves skuDetails null and the price
                            // texts unchanged.
                            if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()){
                                skuDetails = list.get(0);
                                first.setText(" " + skuDetails.getPrice() + " ");
                                second.setText(getString(R.string.second_1) + " " + skuDetails.getPrice() + " " + getString(R.string.second_2));
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    public void onPayClick(View view) {
        if (skuDetails != null){
            billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        } else {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    public void onUrlClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url))));
    }

    /**
     * finish() removes the paywall from the back stack, so pressing Back in MainActivity does not
     * return here.
     */
    public void payComplete(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void onPolicyClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/document/privacy-policy")));
    }

    public void onTermsClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/document/terms-of-use")));
    }
}
