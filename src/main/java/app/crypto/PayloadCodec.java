/*
 * Frames a Message into a Packet and back. pack turns the header and content into bytes and may
 * compress the content; in encrypted mode it encrypts the content with the instance key and adds
 * that key encrypted under HugMakeComponent.publicKey. packChunks puts a five-digit decimal length
 * before each piece. unpack reads a length, the header, another length and one content chunk, then
 * decrypts and decompresses in the reverse of pack's order.
 */
package app.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

import codec.CompressUtil;
import codec.CryptoUtil;
import codec.KeyCipher;
import core.HugMakeComponent;
import util.ErrorReporter;
import util.RandomUtil;

/**
 * 数据协议编解码器，用于封装和解析数据
 */
public final class PayloadCodec {
    /**
     * Decides both whether pack adds the encrypted key and content chunks and whether unpack
     * decrypts.
     */
    public boolean encrypted;
    public String key;

    public PayloadCodec(boolean cryptMode) {
        encrypted = cryptMode;
        // 内部生成 24 位密钥
        key = RandomUtil.generate(24);
    }

    /**
     * 将数据封装为封包格式
     */
    public Packet pack(Message data, boolean gz, String iv) {
        if (data == null) {
            return null;
        }
        // getBytes with no charset uses the platform default, and unpack's new String does the
        // same, so both ends need the same default.
        byte[] header = data.getHeader().getBytes();
        byte[] content = data.getContent().getBytes();
        // 压缩，失败时按未压缩处理
        if (gz) {
            try {
                content = CompressUtil.compress(content);
            } catch (Exception e) {
                // Clearing gz makes the Packet report uncompressed, so unpack will not try to
                // decompress plain content.
                gz = false;
            }
        }
        byte[] packed;
        if (encrypted) {
            // 加密模式：头部、加密后的密钥、加密后的内容
            packed = packChunks(header, encodeKey(key, HugMakeComponent.publicKey), encryptWithKey(key, content, iv));
        } else {
            // 非加密模式：头部、内容
            packed = packChunks(header, content);
        }
        return new Packet(gz, packed);
    }

    /**
     * 解析封包数据
     */
    public Message unpack(Packet payload, String iv) {
        String header = null;
        String content = null;
        ByteArrayInputStream bais = null;
        try {
            // Expected layout: five digits, that many header bytes, five more digits, then the
            // content; for example 00003abc00002hi gives header abc and content hi.
            bais = new ByteArrayInputStream(payload.getData());
            byte[] buffer = new byte[5];
            bais.read(buffer);
            buffer = new byte[parseInt(new String(buffer))];
            bais.read(buffer);
            header = new String(buffer);
            buffer = new byte[5];
            bais.read(buffer);
            int contentLen = parseInt(new String(buffer));
            // A zero length leaves content null, so a header-only Message is returned.
            if (contentLen > 0) {
                buffer = new byte[contentLen];
                bais.read(buffer);
                // Decryption comes before decompression because pack compresses first and encrypts
                // second.
                if (encrypted) {
                    // 加密模式：先解密内容
                    buffer = decryptWithKey(key, buffer, iv);
                }
                if (payload.isCompressed()) {
                    // 解压缩
                    buffer = CompressUtil.decompress(buffer);
                }
                content = new String(buffer);
            }
        } catch (Exception e) {
            // Any failure, such as non-digit length text, is reported and swallowed, and whatever
            // was already parsed is kept.
            ErrorReporter.report(e);
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (Exception e) {
                }
            }
        }
        // Null only when nothing was parsed, for example when the first length prefix could not be
        // read.
        if (header != null || content != null) {
            return new Message(header, content);
        }
        return null;
    }

    /*
     * 按顺序合并数据，每段前加 5 位长度前缀。
     */
    public static byte[] packChunks(byte[]... chunks) {
        if (chunks == null || chunks.length == 0) {
            return null;
        }
        byte[] data = null;
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        try {
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            // A null chunk throws here; the catch reports it and the method returns null.
            for (byte[] chunk : chunks) {
                // 长度 + 数据
                dos.write(formatLength(chunk.length).getBytes());
                dos.write(chunk);
            }
            dos.flush();
            data = baos.toByteArray();
        } catch (Exception e) {
            ErrorReporter.report(e);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e) {
                }
            }
        }
        return data;
    }

    /*
     * 格式化数据长度，用于占位。A length that does not fit in five digits cannot be read back, so it
     * is refused and packChunks returns null.
     */
    public static String formatLength(int len) {
        if (len > 99999) {
            throw new IllegalArgumentException("chunk too long: " + len);
        }
        // Zero-padded so every prefix is exactly five bytes: 42 becomes 00042.
        return String.format(Locale.US, "%05d", len);
    }

    /*
     * 转换为整型。
     */
    public static int parseInt(String num) {
        return Integer.parseInt(num);
    }

    /*
     * 加密密钥。
     */
    public static byte[] encodeKey(String encodeKey, String publicKey) {
        return KeyCipher.encrypt(encodeKey, publicKey);
    }

    /*
     * 解密内容。
     */
    public static byte[] decryptWithKey(String key, byte[] data, String iv) {
        return CryptoUtil.decrypt(key, data, iv);
    }

    /*
     * 加密内容。
     */
    public static byte[] encryptWithKey(String key, byte[] data, String iv) {
        return CryptoUtil.encrypt(key, data, iv);
    }

}
