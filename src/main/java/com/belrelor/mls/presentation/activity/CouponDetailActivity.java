/*
 * Shows the details of one coupon. onCreate reads the title and the two coupon numbers from the
 * launching Intent, shows a loading dialog and asks CouponDetailPresenter for the detail, which
 * comes back in setMyCouponDetail. That callback fills the text views and picks the layout from
 * the coupon kind ("R", "B" or "S"), which it records in mCouponKind. It also loads the images
 * with Glide, adds the attention lines and draws a CODE_128 barcode. When the register button is
 * tapped, onClick reads mCouponKind: a random coupon opens the URL kept in the button tag, and
 * barcode and nationwide coupons ask for confirmation, call presenter.confirmCoupon and get the
 * result in confirmAfter. Error codes from a detail lookup close the screen after a dialog, while
 * error codes from a confirmation leave it open.
 */
package com.belrelor.mls.presentation.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.CouponAttention;
import com.belrelor.mls.domain.entity.CouponDetail;
import com.belrelor.mls.domain.entity.response.CouponConfirmResponse;
import com.belrelor.mls.domain.entity.response.CouponDetailResponse;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonToolbar;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.contract.CouponDetailView;
import com.belrelor.mls.presentation.presenter.CouponDetailPresenter;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.Unit;
import com.belrelor.mls.util.zxing.ZxingUtil;

public class CouponDetailActivity extends SuperActivity implements View.OnClickListener, CouponDetailView {
    public static final String TAG = CouponDetailActivity.class.getSimpleName();
    /**
     * Values for mCouponKind: setMyCouponDetail maps the server kind codes "R", "B" and "S" to
     * these, and onClick compares against them to pick the register button's action.
     */
    private static int TYPE_RAND = 0; //랜덤
    private static int TYPE_BARCODE = 1; //바코드
    private static int TYPE_LOCAL = 2; //전국

    /**
     * 쿠폰 제목
     * Type : String
     */
    public static final String COUPON_TITLE_KEY = "couponTitle";
    /**
     * 쿠폰 번호
     * Type : int
     */
    public static final String COUPON_NO_KEY = "couponNo";
    /**
     * 쿠폰 SEQ 번호
     * Type : int
     */
    public static final String MEM_COUPON_NO_KEY = "memCouponNo";
    private CommonToolbar commonToolbar;
    private String couponTitle;
    /**
     * Read from the Intent in onCreate and set to -1 when the extra is absent; both are passed
     * unchanged to selectCouponDetailInfo and to confirmCoupon.
     */
    private int couponNumber;
    private int memCouponNum;
    private ClipboardManager clipboardManager;
    /**
     * Stays -1 until a detail with kind "R", "B" or "S" arrives; while it matches no TYPE value, a
     * tap on the register button does nothing.
     */
    private int mCouponKind = -1;

    private ImageView mainImage, ivBrandLogo, ivBarcode;
    private MLTextView tvEventContent, tvEventPos, tvEventTime, tvEventDate, tvCouponNumber, tvBarcodeNumber, tvBrand, tvDescript;
    private LinearLayout ll_register, ll_atention, ll_barcode;
    private MLButton bt_register_coupon;


    /**
     * Built in onCreate with this activity as its CouponDetailView; its results come back through
     * setMyCouponDetail and confirmAfter.
     */
    private CouponDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        // May be null when the extra is missing; it is used both as the toolbar title and as the
        // label of the copied clip.
        couponTitle = getIntent().getStringExtra(COUPON_TITLE_KEY);
        couponNumber = getIntent().getIntExtra(COUPON_NO_KEY, -1);
        memCouponNum = getIntent().getIntExtra(MEM_COUPON_NO_KEY, -1);
        // Fetched once here and used only by the copy button in onClick.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        commonToolbar = findViewById(R.id.common_toolbar);
        commonToolbar.setTitle(couponTitle);
        commonToolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 컨트롤바인딩
        mainImage = findViewById(R.id.iv_coupon_detail_image);
        ivBrandLogo = findViewById(R.id.iv_brand_logo);
        ivBarcode = findViewById(R.id.iv_barcode);
        tvCouponNumber = findViewById(R.id.tv_coupon_number);
        tvBrand = findViewById(R.id.tv_brand);
        tvDescript = findViewById(R.id.tv_descript);
        tvEventContent = findViewById(R.id.tv_event_content);
        tvEventDate = findViewById(R.id.tv_event_date);
        tvEventPos = findViewById(R.id.tv_event_pos);
        tvEventTime = findViewById(R.id.tv_event_time);
        tvCouponNumber = findViewById(R.id.tv_coupon_number);
        tvBarcodeNumber = findViewById(R.id.tv_barcode_number);

        ll_atention = findViewById(R.id.ll_atention);
        ll_register = findViewById(R.id.ll_register);
        ll_barcode = findViewById(R.id.ll_barcode);
        bt_register_coupon = findViewById(R.id.bt_register_coupon);

        // Both buttons route to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.bt_copy_coupon).setOnClickListener(this);
        findViewById(R.id.bt_register_coupon).setOnClickListener(this);

        presenter = new CouponDetailPresenter(this);
        // The loading dialog stays up until setMyCouponDetail hides it, which it does first, even
        // for a null response.
        showLoadingDialog(null);
        presenter.selectCouponDetailInfo(couponNumber, memCouponNum);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_copy_coupon: {
                // Copies whatever tvCouponNumber shows, which setMyCouponDetail sets to the coupon
                // code once the detail has loaded.
                ClipData clip = ClipData.newPlainText(couponTitle, tvCouponNumber.getText().toString());
                clipboardManager.setPrimaryClip(clip);
                Toast.makeText(this, R.string.coupon_copy_toast, Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.bt_register_coupon: {

                if (mCouponKind == TYPE_RAND) { //랜덤
                    // The tag holds the outside link set by setMyCouponDetail for random coupons;
                    // a value that is null, empty or does not start with "http" is ignored
                    // ("https" also passes this check).
                    String link = (String) v.getTag();
                    if (link == null || "".equals(link) || !link.startsWith("http")) {
                        return;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(intent);
                    }


                } else if (mCouponKind == TYPE_BARCODE || mCouponKind == TYPE_LOCAL) {
                    //바코드 전국형은 확인버튼
                    new CommonDialog.Builder(this).setMessage(R.string.coupon_confirmed)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The loading dialog is shown again here because confirmAfter
                                    // hides it when the confirm result arrives.
                                    if (presenter != null) {
                                        showLoadingDialog(null);
                                        presenter.confirmCoupon(couponNumber, memCouponNum);
                                    }
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                            .show();
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void setMyCouponDetail(CouponDetailResponse couponDetailResponse) {
        hideLoadingDialog();
        // A null response shows a server error dialog, and dismissing it in any way closes the
        // activity; the isFinishing checks skip the dialog and the finish call when the activity
        // is already closing.
        if (couponDetailResponse == null) {
            if (!isFinishing()) {
                new CommonDialog.Builder(this)
                        .setMessage(R.string.server_api_error)
                        .setPositiveButton(R.string.confirm, null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialog.dismiss();
                                if (!isFinishing()) {
                                    finish();
                                }
                            }
                        })
                        .show();
            }
            return;
        }


        // Stays empty on success and for any result code not listed below, so no error dialog
        // appears in those cases.
        String resultMessage = "";

        // Only result code "1" fills the screen; "-1", "-2" and "-4" each choose an error message
        // for the dialog below.
        if (couponDetailResponse.getData().getResultCode().equals("1")) { // 성공

            CouponDetail detail = couponDetailResponse.getData().getCouponInfo();

            //텍스트
            tvBrand.setText(detail.getBrNm());
            tvDescript.setText(detail.getShopEpl());
            tvEventContent.setText(detail.getEvCn());

            // Start and end of the validity period joined as "start ~ end"; null parts appear as
            // the text "null".
            tvEventDate.setText(detail.getCponExpdtStrtdt() + " ~ " + detail.getCponExpdtEnddt());
            tvEventPos.setText(detail.getShopLct());
            tvEventTime.setText(detail.getShopBznsHh());
            // The same coupon code is shown as text and under the barcode, is what the copy button
            // copies, and is what setBarcode encodes.
            tvCouponNumber.setText(detail.getCponC());
            tvBarcodeNumber.setText(detail.getCponC());


            // Kind "R" shows the register section and hides the barcode. The button uses the
            // server-given label when one is non-empty and coupon_register otherwise, and it
            // carries the PC link URL in its tag for onClick.
            if (detail.getCponKnd().equals("R")) { //랜덤
                mCouponKind = TYPE_RAND;
                ll_register.setVisibility(View.VISIBLE);
                ll_barcode.setVisibility(View.GONE);
                if (detail.getOtsdLinkBtnNm() != null && !detail.getOtsdLinkBtnNm().equals("")) {
                    bt_register_coupon.setText(detail.getOtsdLinkBtnNm());
                } else {
                    bt_register_coupon.setText(getString(R.string.coupon_register));
                }
                bt_register_coupon.setTag(detail.getPcOtsdLinkUrl());
                bt_register_coupon.setVisibility(View.VISIBLE);
            } else if (detail.getCponKnd().equals("B")) { // 바코드
                mCouponKind = TYPE_BARCODE;
                ll_register.setVisibility(View.GONE);
                ll_barcode.setVisibility(View.VISIBLE);
                bt_register_coupon.setText(getString(R.string.coupon_local_confirm));

                if (detail.getDupUseYn().equals("N")) {
                    bt_register_coupon.setVisibility(View.VISIBLE);
                } else {
                    bt_register_coupon.setVisibility(View.GONE);
                }


            } else if (detail.getCponKnd().equals("S")) {
                mCouponKind = TYPE_LOCAL;
                ll_register.setVisibility(View.GONE);
                ll_barcode.setVisibility(View.GONE);
                bt_register_coupon.setText(getString(R.string.coupon_local_confirm));

                if (detail.getDupUseYn().equals("N")) {
                    bt_register_coupon.setVisibility(View.VISIBLE);
                } else {
                    bt_register_coupon.setVisibility(View.GONE);
                }
            }


            // Without a coupon image, neither image is loaded and the register button is hidden,
            // overriding what the kind branch above set.
            String couponImg = "";
            String brandLogoImg = "";
            if (detail != null) {
                couponImg = detail.getCponImg();
                brandLogoImg = detail.getLogoImg();
            }

            if (!TextUtils.isEmpty(couponImg)) {
                try {
                    Glide.with(this).asBitmap().load(couponImg).into(mainImage);
                    // The brand logo is scaled to fit inside its view and is only requested when
                    // the coupon image is non-empty.
                    Glide.with(this).asBitmap().load(brandLogoImg).apply(RequestOptions.centerInsideTransform()).into(ivBrandLogo);


                } catch (IllegalArgumentException e) {
                    // Only IllegalArgumentException is logged; any other exception from Glide is
                    // swallowed, and the rest of the screen still fills in.
                    LogMLS.e("You cannot start a load for a destroyed activity");
                } catch (Exception e) {
                }


            } else {
                findViewById(R.id.bt_register_coupon).setVisibility(View.GONE);
            }

            // Attention lines are added to ll_atention, and the barcode is drawn from the same
            // code shown in tvCouponNumber.
            setAttention(detail);
            setBarcode(detail.getCponC());


        } else if (couponDetailResponse.getData().getResultCode().equals("-1")) {
            resultMessage = getString(R.string.coupon_error_nomember);
        } else if (couponDetailResponse.getData().getResultCode().equals("-2")) {
            resultMessage = getString(R.string.coupon_error_noseq);
        } else if (couponDetailResponse.getData().getResultCode().equals("-4")) { // 데이터 없음
            resultMessage = getString(R.string.coupon_error_nodata);
        }

        // For the error codes, dismissing the dialog always finishes the activity, so a failed
        // detail lookup ends the screen.
        if (!resultMessage.equals("")) {
            if (!isFinishing()) {
                new CommonDialog.Builder(this).setMessage(resultMessage)
                        .setPositiveButton(R.string.confirm, null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        }).show();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Glide requests for this activity are paused before super.onDestroy runs, unless the
        // activity is already marked destroyed.
        if (!isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
        super.onDestroy();
    }

    @Override
    public void confirmAfter(CouponConfirmResponse couponConfirmResponse) {
        // A null result only hides the loading dialog and keeps the screen as it is. Code "1"
        // returns result 1 to the caller and closes. "-1" to "-4" show a dialog that only
        // dismisses itself, so the screen stays open, and any other code is ignored without a
        // message.
        hideLoadingDialog();
        if (couponConfirmResponse == null) {
            return;
        }

        String resultMessage = "";
        if (couponConfirmResponse.getData().getResultCode().equals("1")) {
            setResult(1);
            finish();
        } else if (couponConfirmResponse.getData().getResultCode().equals("-1")) {
            resultMessage = getString(R.string.coupon_error_nomember);
        } else if (couponConfirmResponse.getData().getResultCode().equals("-2")) {
            resultMessage = getString(R.string.coupon_error_noseq);
        } else if (couponConfirmResponse.getData().getResultCode().equals("-3")) {
            resultMessage = getString(R.string.coupon_error_used);
        } else if (couponConfirmResponse.getData().getResultCode().equals("-4")) {
            resultMessage = getString(R.string.coupon_error_nodata);
        }

        if (!resultMessage.equals("")) {
            if (!isFinishing()) {
                new CommonDialog.Builder(this).setMessage(resultMessage)
                        .setPositiveButton(R.string.confirm, null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    /**
     * Adds one MLTextView for each attention entry, prefixed with "· ", in the CouponAlertText
     * style with a 4 dp top margin; a null or empty list adds nothing, and new views are appended
     * after whatever ll_atention already holds.
     */
    private void setAttention(CouponDetail detail) {
        //alert textview
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, (int) Unit.dp2Px(this, 4), 0, 0);

        if (detail.getAtentnCnList() != null && detail.getAtentnCnList().size() > 0) {
            for (CouponAttention atention : detail.getAtentnCnList()) {
                MLTextView text = new MLTextView(this);
                text.setText("· " + atention.getAtentnCn());
                text.setTextAppearance(this, R.style.CouponAlertText);
                text.setFont(this, 1);

                ll_atention.addView(text, param);
            }
        }
    }


    /**
     * Encodes the code as a CODE_128 bitmap of 280 by 59 dp converted to pixels. On
     * WriterException or ArrayIndexOutOfBoundsException the stack trace is printed and ivBarcode
     * keeps its previous image.
     */
    private void setBarcode(String barcodeNum) {
        try {
            Bitmap bitmap = ZxingUtil.encodeAsBitmap(barcodeNum, BarcodeFormat.CODE_128, (int) Unit.dp2Px(getBaseContext(), 280), (int) Unit.dp2Px(getBaseContext(), 59));
            ivBarcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

}
