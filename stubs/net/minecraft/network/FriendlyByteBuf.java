// Stand-in for Minecraft's FriendlyByteBuf: varints and UTF-8 strings in bytes.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) { out.write((value & 0x7F) | 0x80); value >>>= 7; }
        out.write(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130072_(String s, int maxLength) {
        // Throws IllegalStateException here, where Minecraft throws Netty's EncoderException.
        if (s.length() > maxLength) throw new IllegalStateException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    public String m_130136_(int maxLength) {
        int n = m_130242_();
        // Minecraft throws Netty's DecoderException here, not IllegalStateException.
        if (n > maxLength * 3) throw new IllegalStateException("String too long: " + n + " bytes");
        String s = new String(bytes(), readIndex, n, StandardCharsets.UTF_8);
        readIndex += n;
        if (s.length() > maxLength) throw new IllegalStateException("String too long: " + s.length() + " characters");
        return s;
    }

    private byte readByte() {
        if (readIndex >= bytes().length) throw new IndexOutOfBoundsException("read past the end of the buffer");
        return bytes()[readIndex++];
    }

    private byte[] bytes() {
        if (in == null || in.length != out.size()) in = out.toByteArray();
        return in;
    }
}
