/*
 * Computes MD5 digests as lowercase 32-character hex strings, either for a file read in 1024-byte
 * chunks or for a string's UTF-8 bytes.
 */
package tv.lanlelia.fitness.provider.dal.digest;

import com.dalsaria.xlog.XLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {

	private static final String TAG = DigestUtils.class.getSimpleName();

	private DigestUtils() {
	}

	/**
	 * 获取文件的MD5值
	 */
	public static String fileMd5(File file) {
		MessageDigest messageDigest;
		BigInteger bigInt;
		RandomAccessFile fis = null;
		String fileMd5 = "";
		try {
			byte[] buffer = new byte[1024];
			int length;
			messageDigest = MessageDigest.getInstance("MD5");
			// A null or missing file yields an empty string rather than an error; a directory
			// fails on open and also ends as an empty string.
			if (file != null && file.exists()) {
				fis = new RandomAccessFile(file, "r");
			} else {
				return "";
			}
			while ((length = fis.read(buffer)) != -1) {
				messageDigest.update(buffer, 0, length);
			}
			// Signum 1 keeps the digest positive. toString drops leading zeros, so a digest
			// starting with byte 0x0a gives 31 digits and the loop below pads one 0.
			bigInt = new BigInteger(1, messageDigest.digest());
			fileMd5 = bigInt.toString(16);
			while (fileMd5.length() < 32) {
				fileMd5 = "0" + fileMd5;
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return fileMd5;
	}

	/**
	 * 计算字符串的MD5值
	 *
	 */
	public static String md5(String str) {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update(str.getBytes("UTF-8"));
			byte[] messageDigest = digest.digest();
			StringBuffer hexString = new StringBuffer("");
			for (int i = 0; i < messageDigest.length; i++) {
				int b = messageDigest[i];
				// Converts the signed byte to the range 0..255, so byte -1 becomes 255 and prints
				// as ff.
				if (b < 0) {
					b += 256;
				}
				// Pads values below 16, so 5 prints as 05 and every byte takes exactly two digits.
				if (b < 16) {
					hexString.append('0');
				}
				hexString.append(Integer.toHexString(b));
			}
			return hexString.toString();
		} catch (Throwable e) {
			XLog.error(TAG, "MD5加密失败, ", e);
		}
		return null;
	}
}
