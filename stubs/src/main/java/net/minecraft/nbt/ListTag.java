// Stand-in for the game's list tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public byte getId() {
		return 9;
	}

	/** The element type, 0 when empty. */
	public byte getElementType() {
		return isEmpty() ? 0 : get(0).getId();
	}

	/** The compound at an index, or an empty one. */
	public CompoundTag m_128728_(int index) {
		return index >= 0 && index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	/** The string at an index, or an empty string. */
	public String m_128778_(int index) {
		return index >= 0 && index < size() && get(index) instanceof StringTag tag ? tag.getAsString() : "";
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(getElementType());
		out.writeInt(size());
		for (Tag tag : this)
			tag.write(out);
	}

	static ListTag readPayload(DataInput in) throws IOException {
		byte type = in.readByte();
		int size = in.readInt();
		ListTag list = new ListTag();
		for (int i = 0; i < size; i++)
			list.add(Tag.read(type, in));
		return list;
	}

	@Override
	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		forEach(tag -> copy.add(tag.m_6426_()));
		return copy;
	}
}
