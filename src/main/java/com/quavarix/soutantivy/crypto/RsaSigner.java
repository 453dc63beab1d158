/*
 * Produces an RSA signature over a string's UTF-8 bytes with SHA1WithRSA. The private key text is
 * decoded by Base64Codec into PKCS#8 bytes, and the signature bytes are encoded by Base64Codec
 * before being returned.
 */
package com.quavarix.soutantivy.crypto;

import com.quavarix.soutantivy.classphone.Base64Codec;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    /**
     * RSA签名
     * @param content 待签名数据
     * @param privateKey 私钥
     * @return 签名值，失败时为 null
     */
    public static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(priKey);
            signature.update(content.getBytes(CHARSET));
            byte[] signed = signature.sign();
            return Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

    private static final String KEY_ALGORITHM = "RSA";

    private static final String CHARSET = "UTF-8";
}
