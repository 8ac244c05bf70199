/*
 * Round-trips PolicyData through protobuf nano bytes and checks that each kind of Page value comes
 * back, including negative, large and repeated values. It also checks that fields left at their
 * defaults read back as those defaults. A second test feeds hand-built packed bytes to IntList. A
 * third checks that ModuleConfig's builder refuses to build without a default policy and carries
 * strictMode into the config.
 */
package app.page.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import app.init.ModuleConfig;
import kotlin.UninitializedPropertyAccessException;

public class PolicyEncodingTest {

    /**
     * Serialises with MessageNano.toByteArray and parses a fresh PolicyData from the bytes, so
     * every assertion reads the decoded copy, not the objects passed in. Version 7 is set so the
     * read-back can be checked.
     */
    private static PolicyData roundTrip(Page... pages) throws Exception {
        PolicyData policy = new PolicyData();
        policy.version = 7;
        policy.pages = pages;
        return PolicyData.parseFrom(MessageNano.toByteArray(policy));
    }

    @Test
    public void pagesKeepTheirKindAndDefaults() throws Exception {
        // Each setX on Page picks one kind of value. Span start -1 and 1L << 40 exercise negative
        // and beyond-32-bit encodings, and 300 in the list needs two varint bytes.
        Page span = new Page().setSpan(new Span());
        span.getSpan().start = -1;
        span.getSpan().end = 500;
        Page list = new Page().setIntList(new IntList());
        list.getIntList().value = new int[]{1, 300, -2};
        Page cell = new Page().setCell(new Cell());
        cell.getCell().values = new String[]{"a", "b"};
        Page off = new Page().setBool(false);
        off.name = "key_is_verify";
        off.enabled = false;
        off.layout = "page_ads";
        // The pages go in this order, so read.pages[0] to read.pages[5] below follow it.
        PolicyData read = roundTrip(new Page().setString("s"), new Page().setLong(1L << 40), span, list, cell, off);
        assertEquals(7, read.version);
        assertEquals("s", read.pages[0].getString());
        assertEquals(1L << 40, read.pages[1].getLong());
        assertEquals(-1, read.pages[2].getSpan().start);
        assertEquals(500, read.pages[2].getSpan().end);
        assertArrayEquals(new int[]{1, 300, -2}, read.pages[3].getIntList().value);
        assertArrayEquals(new String[]{"a", "b"}, read.pages[4].getCell().values);
        assertFalse(read.pages[5].getBool());
        assertFalse(read.pages[5].enabled);
        assertEquals("page_ads", read.pages[5].layout);
        // enabled and layout are left out at their defaults and come back as them.
        assertTrue(read.pages[0].enabled);
        assertEquals("page_default", read.pages[0].layout);
    }

    @Test
    public void intListReadsThePackedFormToo() throws Exception {
        // field 1, length-delimited: 1, 300 (two bytes), 5
        IntList list = MessageNano.mergeFrom(new IntList(), new byte[]{10, 4, 1, (byte) 0xac, 2, 5});
        assertArrayEquals(new int[]{1, 300, 5}, list.value);
    }

    @Test
    public void moduleConfigBuilderCopiesStrictModeAndRefusesMissingFields() {
        ModuleConfig.ModuleConfigBuilder builder = new ModuleConfig.ModuleConfigBuilder()
                .setTaAppId("ta").setBuglyAppId("b").setAppId("a").setModuleArray(new String[0])
                .setVersionName("1").setUserPermission(com.jalritec.module_base.init.UserPermissionState.GRANT);
        // build() reads the default policy while it is unset and throws Kotlin's
        // UninitializedPropertyAccessException. The AssertionError fires only if build returns.
        try {
            builder.build();
            throw new AssertionError("built without a default policy");
        } catch (UninitializedPropertyAccessException expected) {
        }
        builder.setDefaultPolicy(new PolicyData());
        // strictMode is set as a plain field, not through a setter, and the built config must
        // still report it.
        builder.strictMode = true;
        assertTrue(builder.build().isStrictMode());
    }
}
