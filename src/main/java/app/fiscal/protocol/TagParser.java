package app.fiscal.protocol;


import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.HashMap;

public final class TagParser {
    public final HashMap<Long, byte[]> tags = new HashMap<>();

    public static TagParser parse(byte[] bytes) {
        TagParser parser = new TagParser();

        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);

        while (stream.available() > 0) {
            int tagId = ((int) Bytes.readLong(2, stream));
            int length = ((int) Bytes.readLong(2, stream));

            byte[] tagValue = new byte[length];
            stream.read(tagValue, 0, tagValue.length);
            parser.tags.put((long) tagId, tagValue);
        }

        return parser;
    }

    public String getTagValue(long tagId) {
        HashMap<Long, byte[]> tags = this.tags;
        if (tags.containsKey(tagId)) {
            byte[] tagValue = tags.get(tagId);

            String s = new String(tagValue, Charset.forName("cp866"));
            return s.split("\u0000")[0];
        }

        return null;
    }

    @Override
    public String toString() {
        return "TagParser{tags=" + this.tags + '}';
    }
}
