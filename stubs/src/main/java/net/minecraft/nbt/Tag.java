// Stand-in for the game's NBT tag: a typed value that writes itself to bytes and reads back.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte getId();

	void write(DataOutput out) throws IOException;

	/** A deep copy. */
	Tag m_6426_();

	static Tag read(byte id, DataInput in) throws IOException {
		return switch (id) {
			case 8 -> StringTag.m_129297_(in.readUTF());
			case 9 -> ListTag.readPayload(in);
			case 10 -> CompoundTag.readPayload(in);
			default -> NumericTag.readPayload(id, in);
		};
	}
}
