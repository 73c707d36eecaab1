package com.syderix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.syderix.core.common.BitMatrix;
import com.syderix.core.common.HybridBinarizer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The barcode core decodes and encodes through its own readers and writers. */
public class BarcodeCoreTest {
	public static final int WIDTH = 640, HEIGHT = 480;

	/** A camera frame (NV21, luminance first) holding the barcode of text, centred on white. */
	public static byte[] frame(String text, BarcodeFormat format) throws WriterException {
		BitMatrix code = new MultiFormatWriter().encode(text, format, 360, format == BarcodeFormat.QR_CODE ? 360 : 120, null);
		byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
		Arrays.fill(frame, (byte) 255);
		int left = (WIDTH - code.getWidth()) / 2, top = (HEIGHT - code.getHeight()) / 2;
		for (int y = 0; y < code.getHeight(); y++) {
			for (int x = 0; x < code.getWidth(); x++) {
				if (code.get(x, y)) {
					frame[(top + y) * WIDTH + left + x] = 0;
				}
			}
		}
		return frame;
	}

	static BinaryBitmap image(byte[] frame) {
		return new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(frame, WIDTH, HEIGHT)));
	}

	@Test
	public void decodesWhatItEncodesInSeveralFormats() throws Exception {
		Result qr = new MultiFormatReader().decode(image(frame("http://qr.example/红盾", BarcodeFormat.QR_CODE)));
		assertEquals("http://qr.example/红盾", qr.getText());
		assertEquals(BarcodeFormat.QR_CODE, qr.getBarcodeFormat());
		Result code128 = new MultiFormatReader().decode(image(frame("HD-2016", BarcodeFormat.CODE_128)));
		assertEquals("HD-2016", code128.getText());
		assertEquals(BarcodeFormat.CODE_128, code128.getBarcodeFormat());
	}

	@Test
	public void noCodeOrAFormatNotAskedForIsNotFound() throws Exception {
		try {
			new MultiFormatReader().decode(image(new byte[WIDTH * HEIGHT]));
			fail();
		} catch (NotFoundException expected) {
		}
		Map hints = new HashMap();
		hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE));
		try {
			new MultiFormatReader().decode(image(frame("HD-2016", BarcodeFormat.CODE_128)), hints);
			fail();
		} catch (NotFoundException expected) {
		}
	}

	@Test
	public void rejectsAFormatWithNoWriter() throws Exception {
		try {
			new MultiFormatWriter().encode("x", BarcodeFormat.MAXICODE, 100, 100, null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
