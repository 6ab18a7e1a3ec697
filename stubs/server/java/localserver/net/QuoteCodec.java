package localserver.net;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

/**
 * The binary bodies of the quote socket types, laid out by the same function configs the client reads
 * (res/xml/quotefunction.xml, hkquotefunction.xml, futuresfunction.xml, indexfunction.xml and the functionConfig
 * files that socket_address.xml names): requests are read by the function's inputs as QuotationRequestPacket
 * writes them, replies written by its outsets, fields and outputs as QuotationPacketHandler reads them.
 * <p>
 * A reply's top-level values fill the outsets by name ("count" is the number of rows, a field bitmap is the
 * request's field list). A row is keyed by field serno ("24") where the function lists fields, else by output
 * jsonName; a repeated row (repeatRowNum) takes a list per serno; a "fieldData" output takes a list of records,
 * each keyed by kfield serno (or by the second outputs' jsonName).
 */
public class QuoteCodec {

    static class Item {
        String name;
        String type;
        int length;
        String defaultValue;
        String serno;
    }

    /** one function of a config */
    public static class Function {
        public String jsonFuncNo;
        String byteFuncNo;
        String repeatRowNum;
        boolean isStockIndex;
        List<Item> inputs;
        List<Item> outsets;
        List<Item> outputs;
        List<Item> towOutputs;
    }

    private final Map<String, Function> byByte = new HashMap<>();
    private final Map<String, Map<String, Item>> fields = new HashMap<>();
    /** the named groups of fields ({@code <fields name="field">}) */
    private final Map<String, Map<String, Item>> groups = new HashMap<>();

    /** reads the configs in order; a function or field already read is kept */
    public QuoteCodec(List<File> configs) throws Exception {
        for (File config : configs) {
            if (config.isFile()) {
                SAXParserFactory.newDefaultInstance().newSAXParser().parse(config, new Parser());
            }
        }
    }

    public Function byByteFuncNo(int byteFuncNo) {
        return byByte.get(String.valueOf(byteFuncNo));
    }

    /** the request's parameters by input jsonName: field bitmaps as "1:4:6", stocks as "SH:600000|SZ:000001" */
    public Map<String, String> readInputs(Function function, byte[] body) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        ByteBuffer in = Wire.le(body);
        List<Item> inputs = function.inputs == null ? new ArrayList<Item>() : function.inputs;
        for (int i = 0; i < inputs.size(); i++) {
            Item input = inputs.get(i);
            if ("stocks".equals(input.type)) {
                int after = 0;
                for (Item next : inputs.subList(i + 1, inputs.size())) {
                    after += size(next);
                }
                List<String> stocks = new ArrayList<>();
                while (in.remaining() - after >= input.length) {
                    String code = Wire.text(bytes(in, input.length), Wire.GBK);
                    if (code.length() > 2) {
                        stocks.add(code.substring(0, 2) + ":" + code.substring(2));
                    }
                }
                params.put(input.name, String.join("|", stocks));
                continue;
            }
            params.put(input.name, read(in, input));
        }
        return params;
    }

    private static int size(Item item) {
        switch (item.type) {
            case "int": case "float": case "count": case "kline": return 4;
            case "short": return 2;
            case "long": case "double": return 8;
            case "stock": return 1;
            default: return item.length;
        }
    }

    private static String read(ByteBuffer in, Item item) throws Exception {
        switch (item.type) {
            case "int": case "count": return String.valueOf(in.getInt());
            case "short": return String.valueOf(in.getShort());
            case "long": return String.valueOf(in.getLong());
            case "float": return String.valueOf(in.getFloat());
            case "double": return String.valueOf(in.getDouble());
            case "byte": return String.valueOf(bytes(in, item.length)[0]);
            case "bool": return String.valueOf(bytes(in, item.length)[0] != 0);
            case "stock": in.get(); return item.defaultValue;
            case "kline": {
                int kind = in.getInt();
                return kind == 1 ? "day" : kind == 2 ? "week" : kind == 3 ? "month" : item.defaultValue;
            }
            case "type": return bits(bytes(in, item.length), 0);
            default:
                if (item.type.endsWith("field")) {
                    return bits(bytes(in, item.length), 1);
                }
                return Wire.text(bytes(in, item.length), Wire.GBK);
        }
    }

    /** the codes of the set bits, high bit first, numbered from base */
    private static String bits(byte[] bytes, int base) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < bytes.length * 8; i++) {
            if ((bytes[i / 8] >> (7 - i % 8) & 1) == 1) {
                codes.add(String.valueOf(i + base));
            }
        }
        return String.join(":", codes);
    }

    private static byte[] bytes(ByteBuffer in, int length) {
        byte[] bytes = new byte[length];
        in.get(bytes);
        return bytes;
    }

    /** the reply body of a function, from the reply's top-level values and rows */
    public byte[] writeReply(Function function, Map<String, String> params, Reply reply) throws Exception {
        Out out = new Out();
        List<Item> outsets = function.outsets == null ? new ArrayList<Item>() : function.outsets;
        String fieldType = null;
        List<String> fieldList = null;
        boolean counted = false;
        for (Item outset : outsets) {
            if ("count".equals(outset.type)) {
                counted = true;
                out.value("int", 4, reply.rows.size());
            } else if (outset.type.endsWith("field")) {
                fieldType = outset.type;
                Object asked = reply.top.containsKey(outset.name) ? reply.top.get(outset.name) : fieldParam(function, params);
                fieldList = new ArrayList<>();
                byte[] bitmap = new byte[outset.length];
                for (String serno : String.valueOf(asked).split(":")) {
                    if (serno.matches("\\d+") && field(fieldType, fieldType, serno) != null) {
                        int bit = Integer.parseInt(serno) - 1;
                        bitmap[bit / 8] |= 1 << (7 - bit % 8);
                    }
                }
                for (String serno : bits(bitmap, 1).split(":")) {
                    if (!serno.isEmpty()) {
                        fieldList.add(serno);
                    }
                }
                out.bytes(bitmap);
            } else {
                out.value(outset.type, outset.length, reply.top.get(outset.name));
            }
        }
        int repeat = function.repeatRowNum == null || function.repeatRowNum.isEmpty() ? 1 : Integer.parseInt(function.repeatRowNum);
        List<Map<String, Object>> rows = outsets.isEmpty() && reply.rows.isEmpty()
                ? java.util.Collections.<Map<String, Object>>singletonList(new HashMap<String, Object>()) : reply.rows;
        boolean useOutputs = fieldList == null || groups.containsKey(fieldType) && function.outputs != null && !function.outputs.isEmpty();
        // without outsets the client reads one block; without a count outset it reads no rows
        for (Map<String, Object> row : outsets.isEmpty() ? rows.subList(0, 1) : counted ? rows : new ArrayList<Map<String, Object>>()) {
            if (useOutputs) {
                for (Item output : function.outputs == null ? new ArrayList<Item>() : function.outputs) {
                    if ("fieldData".equals(output.type)) {
                        writeRecords(out, function, fieldType, fieldList, row.get(output.name), repeat);
                    } else if (!"count".equals(output.type)) {
                        out.value(output.type, output.length, row.get(output.name));
                    } else {
                        Object records = row.get(nameOfType(function.outputs, "fieldData"));
                        out.value("int", 4, records instanceof List ? ((List<?>) records).size() : 0);
                    }
                }
            } else {
                String mapType = groups.containsKey(fieldType) ? "field" : fieldType;
                for (int r = 0; r < repeat; r++) {
                    for (String serno : fieldList) {
                        Item field = field(fieldType, mapType, serno);
                        int length = function.isStockIndex && "24".equals(serno) && "field".equals(mapType) ? 11 : field.length;
                        out.value(field.type, length, pick(row.get(serno), r, repeat));
                    }
                }
            }
        }
        return out.toByteArray();
    }

    private void writeRecords(Out out, Function function, String fieldType, List<String> fieldList, Object value, int repeat) throws Exception {
        List<?> records = value instanceof List ? (List<?>) value : new ArrayList<Object>();
        for (Object item : records) {
            Map<?, ?> record = (Map<?, ?>) item;
            if (fieldList != null) {
                for (int r = 0; r < repeat; r++) {
                    for (String serno : fieldList) {
                        Item field = field(fieldType, "kfield", serno);
                        out.value(field.type, field.length, pick(record.get(serno), r, repeat));
                    }
                }
            } else if (function.towOutputs != null) {
                for (Item output : function.towOutputs) {
                    out.value(output.type, output.length, record.get(output.name));
                }
            }
        }
    }

    private static String nameOfType(List<Item> items, String type) {
        for (Item item : items) {
            if (type.equals(item.type)) {
                return item.name;
            }
        }
        return null;
    }

    private static Object pick(Object value, int r, int repeat) {
        if (repeat > 1 && value instanceof List) {
            List<?> list = (List<?>) value;
            return r < list.size() ? list.get(r) : null;
        }
        return value;
    }

    private static String fieldParam(Function function, Map<String, String> params) {
        for (Item input : function.inputs == null ? new ArrayList<Item>() : function.inputs) {
            if (input.type.endsWith("field")) {
                return params.get(input.name);
            }
        }
        return params.get("field");
    }

    /** the named group of the outset's type first, then the map of the field kind (field, kfield, sfield, hfield) */
    private Item field(String group, String kind, String serno) {
        Map<String, Item> named = groups.get(group);
        if (named != null && named.get(serno) != null) {
            return named.get(serno);
        }
        Map<String, Item> map = fields.get(kind);
        return map == null ? null : map.get(serno);
    }

    /** little-endian values of the config's types */
    static class Out {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        void bytes(byte[] data) {
            bytes.write(data, 0, data.length);
        }

        void value(String type, int length, Object value) throws Exception {
            ByteBuffer buffer;
            switch (type) {
                case "int": case "uint": case "count":
                    buffer = Wire.allocate(4).putInt((int) number(value).longValue());
                    break;
                case "short":
                    buffer = Wire.allocate(2).putShort(number(value).shortValue());
                    break;
                case "long": case "longlong":
                    buffer = Wire.allocate(8).putLong(number(value).longValue());
                    break;
                case "float":
                    buffer = Wire.allocate(4).putFloat(number(value).floatValue());
                    break;
                case "double":
                    buffer = Wire.allocate(8).putDouble(number(value).doubleValue());
                    break;
                case "byte":
                    buffer = Wire.allocate(length).put(number(value).byteValue());
                    break;
                case "bool":
                    buffer = Wire.allocate(length).put((byte) (Boolean.TRUE.equals(value) || "true".equals(value) || "1".equals(String.valueOf(value)) ? 1 : 0));
                    break;
                case "stock":
                    bytes(Wire.fixed(value == null ? "" : value.toString().replace(":", ""), length, Charset.forName("UTF-8")));
                    return;
                default:
                    bytes(Wire.fixed(value == null ? "" : value.toString(), length, Wire.GBK));
                    return;
            }
            bytes(buffer.array());
        }

        private static Number number(Object value) {
            if (value instanceof Number) {
                return (Number) value;
            }
            if (value instanceof Boolean) {
                return (Boolean) value ? 1 : 0;
            }
            try {
                return value == null || value.toString().isEmpty() ? 0 : Double.valueOf(value.toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        byte[] toByteArray() {
            return bytes.toByteArray();
        }
    }

    /** reads a config as the client's parsers do (inputs and outsets lists carry over to a function without them) */
    private class Parser extends DefaultHandler {
        private Function function;
        private List<Item> inputs;
        private List<Item> outsets;
        private List<Item> outputs;
        private List<Item> towOutputs;
        private String group;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes a) {
            switch (qName) {
                case "fields":
                    group = a.getValue("name");
                    break;
                case "field": case "sfield": case "hfield": case "kfield": {
                    Item item = item(a);
                    item.name = a.getValue("name");
                    item.serno = a.getValue("serno");
                    Map<String, Item> map = fields.computeIfAbsent(qName, k -> new HashMap<>());
                    map.putIfAbsent(item.serno, item);
                    if ("field".equals(qName) && group != null) {
                        groups.computeIfAbsent(group, k -> new HashMap<>()).putIfAbsent(item.serno, item);
                    }
                    break;
                }
                case "function":
                    function = new Function();
                    function.jsonFuncNo = a.getValue("jsonFuncNo");
                    function.byteFuncNo = a.getValue("byteFuncNo");
                    function.repeatRowNum = a.getValue("repeatRowNum");
                    function.isStockIndex = Boolean.parseBoolean(a.getValue("isStockIndex"));
                    outputs = null;
                    towOutputs = null;
                    break;
                case "inputs":
                    inputs = new ArrayList<>();
                    break;
                case "input": {
                    Item item = item(a);
                    item.name = a.getValue("jsonName");
                    item.defaultValue = a.getValue("defaultValue");
                    inputs.add(item);
                    break;
                }
                case "outsets":
                    outsets = new ArrayList<>();
                    break;
                case "outset": {
                    Item item = item(a);
                    item.name = a.getValue("name");
                    outsets.add(item);
                    break;
                }
                case "outputs":
                    if (outputs != null) {
                        towOutputs = new ArrayList<>();
                    } else {
                        outputs = new ArrayList<>();
                    }
                    break;
                case "output": {
                    Item item = item(a);
                    item.name = a.getValue("jsonName");
                    (towOutputs != null ? towOutputs : outputs).add(item);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            if ("fields".equals(qName)) {
                group = null;
            } else if ("function".equals(qName)) {
                function.inputs = inputs;
                function.outsets = outsets;
                function.outputs = outputs;
                function.towOutputs = towOutputs;
                byByte.putIfAbsent(function.byteFuncNo, function);
            }
        }

        private Item item(Attributes a) {
            Item item = new Item();
            item.type = a.getValue("type");
            item.length = Integer.parseInt(a.getValue("length"));
            return item;
        }
    }
}
