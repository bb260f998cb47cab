/*
 * Covers the core model parsing and the AES helper. The models are built from JSON strings and
 * read through their accessors. The helper's command-line entry point writes an encrypted copy of
 * a temporary file beside it as hex text, and that hex is parsed and decrypted again to check it
 * matches the UTF-8 text written.
 */
package us.renbenix.edit.sdk.core;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.renbenix.edit.sdk.core.model.PGEftDispInfo;
import us.renbenix.edit.sdk.core.model.PGTexture;
import us.renbenix.edit.sdk.core.utils.AESEncrypt;

@RunWith(RobolectricTestRunner.class)
public class EditCoreTest {
    /**
     * The rule gives each test a fresh directory that is removed afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Effect names are read per locale, with English as the fallback for an empty one. */
    @Test
    public void effectModelsAreParsedFromJson() throws Exception {
        PGEftDispInfo info = PGEftDispInfo.fromJson("{\"icon\":\"glow\",\"language\":["
                + "{\"locale\":\"en\",\"name\":\"Glow\"},{\"locale\":\"zh_CN\",\"name\":\"辉光\"},{\"locale\":\"fr_FR\"}]}");
        assertEquals("glow", info.icon);
        assertEquals("辉光", info.getName("zh_CN"));
        // The fr_FR entry has no name, so the English name is returned. The de locale is missing
        // entirely and gives an empty string.
        assertEquals("Glow", info.getName("fr_FR"));
        assertEquals("", info.getName("de"));
        // With no colour in the JSON, the colour read back is opaque black.
        assertEquals(0xFF000000, info.getColor());

        PGTexture texture = PGTexture.fromJson("{\"name\":\"paper\",\"type\":2,\"index\":5}");
        assertEquals("paper 2 5", texture.name + " " + texture.type + " " + texture.index);
    }

    /** main() writes a file's text AES-encrypted as hex; decrypting that hex gives it back. */
    @Test
    public void aesCommandEncryptsAFileThatDecryptsBack() throws Exception {
        File file = dir.newFile("effects.json");
        Files.write(file.toPath(), "{\"eft\":\"Glow 辉光\"}".getBytes(StandardCharsets.UTF_8));
        // The arguments are the file path and the password. The output goes to the same path with
        // "_encrypt" added.
        AESEncrypt.main(new String[]{file.getPath(), "secret"});

        String hex = new String(Files.readAllBytes(new File(file.getPath() + "_encrypt").toPath()), StandardCharsets.UTF_8);
        assertEquals(hex.toUpperCase(), hex);
        // The hex is lowercased before parsing, so the parser is expected to accept either case.
        assertEquals("{\"eft\":\"Glow 辉光\"}", AESEncrypt.decrypt(AESEncrypt.parseHexStr2Byte(hex.toLowerCase()), "secret"));
    }

    /** A file of several lines decrypts back with its line breaks. */
    @Test
    public void aesCommandKeepsTheLinesOfAFile() throws Exception {
        File file = dir.newFile("effects.txt");
        Files.write(file.toPath(), "Glow\n辉光\n".getBytes(StandardCharsets.UTF_8));
        AESEncrypt.main(new String[]{file.getPath(), "secret"});

        String hex = new String(Files.readAllBytes(new File(file.getPath() + "_encrypt").toPath()), StandardCharsets.UTF_8);
        // Both newlines, including the final one, must survive the round trip.
        assertEquals("Glow\n辉光\n", AESEncrypt.decrypt(AESEncrypt.parseHexStr2Byte(hex), "secret"));
    }
}
