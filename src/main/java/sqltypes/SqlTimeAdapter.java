/*
 * Converts java.sql.Time to and from JSON strings using a 12-hour clock with an AM/PM marker, with
 * JSON null mapping to null both ways. The factory supplies an adapter only for exactly
 * java.sql.Time and returns null for any other type, so Gson tries other factories.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/** Gson adapter for {@link Time}. */
final class SqlTimeAdapter extends TypeAdapter<Time> {
  static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      return type.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
    }
  };

  /**
   * Guarded by synchronized blocks below because SimpleDateFormat is not thread-safe. Parsing a
   * time-only pattern gives a java.util.Date on the epoch's first day in the default time zone,
   * and its milliseconds become the Time's value.
   */
  private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeAdapter() {
  }

  @Override public Time read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    String json = in.nextString();
    try {
      Date date;
      // Only the parse is locked; building the Time from milliseconds needs no shared state.
      synchronized (this) {
        date = format.parse(json);
      }
      return new Time(date.getTime());
    } catch (ParseException e) {
      // Text that cannot be parsed becomes a JsonSyntaxException naming the text and the JSON path
      // of the value just read.
      throw new JsonSyntaxException("Failed parsing '" + json + "' as SQL Time; at path " + in.getPreviousPath(), e);
    }
  }

  @Override public void write(JsonWriter out, Time value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    String timeFormatAsString;
    synchronized (this) {
      timeFormatAsString = format.format(value);
    }
    out.value(timeFormatAsString);
  }
}
