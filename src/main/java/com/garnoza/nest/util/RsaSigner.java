/*
 * Produces an RSA signature for a string. The key text is decoded with Base64Codec into PKCS#8
 * bytes and turned into a private key. That key signs the content's bytes, and the raw signature
 * is Base64-encoded so it can travel as text.
 */
package com.garnoza.nest.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public final class RsaSigner
{

    public RsaSigner()
    {
    }

    // Signs the text with SHA1withRSA using a Base64-encoded PKCS#8 private key; returns the Base64 signature or null on failure.
    public static String sign(String content, String privateKey)
    {
        String signatureText;
        try
        {
            // If the key text is not valid Base64, decode returns null and the key spec
            // constructor throws. That lands in the catch and the method returns null.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            // The content is signed as UTF-8, so a verifier must hash the same encoding to match.
            byte data[] = content.getBytes("UTF-8");
            signature.update(data);
            byte signed[] = signature.sign();
            signatureText = Base64Codec.encode(signed);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            signatureText = null;
        }
        return signatureText;
    }
}
