/*
 * Converts java.sql.Date to and from JSON strings using a month, day, year pattern, with JSON null
 * mapping to null both ways. The factory hands out a new adapter only when Gson asks for exactly
 * java.sql.Date. For every other type it returns null, so Gson moves on to other factories.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/** Gson adapter for {@link Date}. */
final class SqlDateAdapter extends TypeAdapter<Date> {
  static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      return type.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
    }
  };

  /**
   * SimpleDateFormat holds mutable state and is not thread-safe, so every use below takes this
   * adapter's lock. It uses the default locale's month names.
   */
  private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

  private SqlDateAdapter() {
  }

  @Override public Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    String json = in.nextString();
    try {
      synchronized (this) {
        // Converted through epoch milliseconds. The pattern has no time fields, so the result is
        // the start of that day in the default time zone.
        return new Date(format.parse(json).getTime());
      }
    } catch (ParseException e) {
      // Text that cannot be parsed becomes a JsonSyntaxException naming the text and the JSON path
      // of the value just read.
      throw new JsonSyntaxException("Failed parsing '" + json + "' as SQL Date; at path " + in.getPreviousPath(), e);
    }
  }

  @Override public void write(JsonWriter out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    String dateFormatAsString;
    synchronized (this) {
      dateFormatAsString = format.format(value);
    }
    out.value(dateFormatAsString);
  }
}
