/*
 * Launches SMS sharing through the device's default SMS app. shareImage attaches a file as an
 * image stream, and shareContents opens a composer prefilled with a bracketed title and a body.
 * Before sharing an image, getAvailablePackageName resolves the default SMS package. If none is
 * set, or it equals HANGOUTS_PACKAGE_NAME, it shows a dialog whose confirm button calls
 * CommonUtil.moveGooglePlay with ANDROID_MESSAGING_PACKAGE_NAME, and it returns null so that no
 * share is started.
 */
package com.belrelor.mls.util.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.Log.LogMLS;

import java.io.File;

public class ShareSms {
    public final static String HANGOUTS_PACKAGE_NAME = "com.google.android.talk";
    public final static String ANDROID_MESSAGING_PACKAGE_NAME = "com.google.android.apps.messaging";


    public void shareImage(final Context context, String imagePath) {
        // A null result means a dialog has already been shown, so the method does nothing else.
        final String packageName = getAvailablePackageName(context);
        if(packageName != null) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);

            sendIntent.setData(Uri.parse("sms:"));
            // Pinning the package makes the resolved SMS app the only target, even though a
            // chooser is still shown.
            sendIntent.setPackage(packageName);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM,
                    Uri.fromFile(new File(imagePath)));

            // NEW_TASK lets the activity start from a context that is not an Activity, such as the
            // application context.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String title = "SMS";
            Intent chooser = Intent.createChooser(sendIntent, title);
            context.startActivity(chooser);
        }
    }
    public void shareContents(Context context , String title , String content){

        // This can be null. The package is then left unset, and the system resolves any app that
        // handles the MIME type.
        String packageName = Telephony.Sms.getDefaultSmsPackage(context);
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);

        try{
            sendIntent.putExtra("subject" , title);
            // For example, title "Sale" and content "50% off" produce the body "[Sale]\n50% off".
            sendIntent.putExtra("sms_body" , "[" + title + "]" + "\n" + content);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setType("vnd.android-dir/mms-sms");
            if(packageName != null) sendIntent.setPackage(packageName);

            context.startActivity(sendIntent);
        }catch(ActivityNotFoundException e){
            // The failure is only logged, so the caller cannot tell whether a composer opened.
            LogMLS.w("ShareSms" , "ActivityNotFoundException !");
        }catch(Exception e){
            LogMLS.w(e.getMessage());
        }
    }

    private String getAvailablePackageName(final Context context){

        String packageName = Telephony.Sms.getDefaultSmsPackage(context);
        if(packageName == null) {
            new CommonDialog.Builder(context)
                    .setMessage("Android 메시지 어플리케이션을 다운로드하시겠습니까?")
                    .setCancelable(true)
                    .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonUtil.moveGooglePlay(context, ANDROID_MESSAGING_PACKAGE_NAME);
                        }
                    }).show();
            packageName = null;
        } else {
            // The Hangouts package is handled like having no default: the dialog is shown and null
            // is returned.
            if (HANGOUTS_PACKAGE_NAME.equals(packageName)) {
                new CommonDialog.Builder(context)
                        .setMessage("지원 종료된 Message 앱입니다, Android 메시지 어플리케이션을 다운로드하시겠습니까?")
                        .setCancelable(true)
                        .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonUtil.moveGooglePlay(context, ANDROID_MESSAGING_PACKAGE_NAME);
                            }
                        }).show();
                packageName = null;
            }
        }
        return packageName;
    }
}
