/*
 * Builds a WeChat mini-program message whose page path is the given path and whose title is the
 * given title. When a view is given, it is laid out at a size taken from the screen width, drawn
 * to a bitmap, compressed to JPEG and attached as the thumbnail. The request is then sent to a
 * chat session.
 */
package com.belmero.czb.hd.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.belmero.czb.hd.core.application.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a bill as a WeChat mini-program card: the given view, drawn to a picture, is the card's
 * image, path is the page the card opens.
 */
public class WeChatShareUtils {
    private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    private static final String MINI_PROGRAM_ID = "WX_MINI_PROGRAM_ID_PLACEHOLDER";

    /**
     * A new IWXAPI is created on each call, so isWeChatAvailable and shareMiniProgram share no
     * state.
     */
    private static IWXAPI api() {
        return WXAPIFactory.createWXAPI(App.getInstance(), APP_ID, true);
    }

    public static boolean isWeChatAvailable() {
        return api().isWXAppInstalled();
    }

    public static void shareMiniProgram(Activity activity, View card, String path, String title) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = path;
        program.userName = MINI_PROGRAM_ID;
        program.path = path;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        if (card != null) {
            // On a 1080px-wide screen, width is 540 and height is 540 * 4 / 5 = 432, so the card
            // is captured at 540x432.
            int width = ScreenUtils.getScreenWidth(activity) / 2;
            Bitmap bitmap = ViewCapture.captureView(ViewCapture.layoutForCapture(activity, card, width, width * 4 / 5));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 80 on the 0 to 100 JPEG scale keeps the thumbnail bytes small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes the transaction tag differ between requests.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api().sendReq(req);
    }
}
