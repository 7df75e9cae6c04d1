// Stand-in for the game's number and int-array tags (byte 1, int 3, long 4, double 6, int[] 11).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Plays five of the game's classes at once; there the int array is its own tag class and is not
 * numeric.
 */
public class NumericTag implements Tag {
	private final byte id;
	private final Object value;

	NumericTag(byte id, Object value) {
		this.id = id;
		this.value = value;
	}

	@Override
	public byte getId() {
		return id;
	}

	public Object value() {
		return value;
	}

	public Number number() {
		return value instanceof Number number ? number : 0;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		switch (id) {
			case 1 -> out.writeByte((Byte) value);
			case 3 -> out.writeInt((Integer) value);
			case 4 -> out.writeLong((Long) value);
			case 6 -> out.writeDouble((Double) value);
			case 11 -> {
				int[] ints = (int[]) value;
				out.writeInt(ints.length);
				for (int i : ints)
					out.writeInt(i);
			}
			default -> throw new IOException("Unknown tag type " + id);
		}
	}

	static NumericTag readPayload(byte id, DataInput in) throws IOException {
		return switch (id) {
			case 1 -> new NumericTag(id, in.readByte());
			case 3 -> new NumericTag(id, in.readInt());
			case 4 -> new NumericTag(id, in.readLong());
			case 6 -> new NumericTag(id, in.readDouble());
			case 11 -> {
				int[] ints = new int[in.readInt()];
				for (int i = 0; i < ints.length; i++)
					ints[i] = in.readInt();
				yield new NumericTag(id, ints);
			}
			default -> throw new IOException("Unknown tag type " + id);
		};
	}

	@Override
	public Tag m_6426_() {
		return value instanceof int[] ints ? new NumericTag(id, ints.clone()) : this;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NumericTag tag && tag.id == id && (value instanceof int[] ints ? Arrays.equals(ints, (int[]) tag.value) : value.equals(tag.value));
	}

	@Override
	public int hashCode() {
		return value instanceof int[] ints ? Arrays.hashCode(ints) : value.hashCode();
	}

	@Override
	public String toString() {
		// Plain values here, while the game prints suffixes such as 1b or 5L.
		return value instanceof int[] ints ? Arrays.toString(ints) : String.valueOf(value);
	}
}
