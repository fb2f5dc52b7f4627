// Stand-in for the Sunmi built-in printer service (a device; not served by any registry): keeps every call in memory instead of printing.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The printer that {@link InnerPrinterManager} always finds. Each call is kept as one entry,
 * e.g. {@code "text:Total 12.00"}, {@code "align:1"}, {@code "cut"}; read them with
 * {@link InnerPrinterManager#getPrinted()}.
 */
final class RecordingPrinterService implements SunmiPrinterService {

    private final List<String> printed = new ArrayList<>();

    synchronized List<String> snapshot() {
        return new ArrayList<>(printed);
    }

    synchronized void clear() {
        printed.clear();
    }

    private synchronized void record(String entry) {
        printed.add(entry);
    }

    @Override
    public void printerInit(ICallback callback) {
        record("init");
    }

    @Override
    public void cutPaper(ICallback callback) {
        record("cut");
    }

    @Override
    public void printText(String text, ICallback callback) {
        record("text:" + text);
    }

    @Override
    public void setAlignment(int alignment, ICallback callback) {
        record("align:" + alignment);
    }

    @Override
    public void setFontSize(float fontSize, ICallback callback) {
        record("fontSize:" + fontSize);
    }

    @Override
    public void printBitmap(Bitmap bitmap, ICallback callback) {
        record("bitmap:" + (bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight()));
    }

    @Override
    public void lineWrap(int lines, ICallback callback) {
        record("lineWrap:" + lines);
    }

    @Override
    public void sendLCDDoubleString(String topText, String bottomText, ICallback callback) {
        record("lcd:" + topText + "|" + bottomText);
    }

    @Override
    public void sendLCDCommand(int command) {
        record("lcdCommand:" + command);
    }
}
