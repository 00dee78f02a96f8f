// Stand-in for JSR-184 (javax.microedition.m3g), which no registry serves: it keeps the scene
// graph that the game reads back and renders nothing.
package javax.microedition.m3g;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds a fresh World for each call from the placeholder list kept beside the stand-in at the
 * resource path plus ".txt". The .m3g art is missing, so the list names only the empty nodes that
 * the game looks up. One object a line, after the World on the first:
 * <pre>
 * type userID parentID [active] [controllerID ...]
 * </pre>
 * where type is world, group, camera or background. A camera marked active becomes
 * the World's active camera; a background becomes the World's background; a node gets one
 * animation track for each controller ID that follows it. A '#' starts a comment.
 */
public class Loader
{
	public static Object3D[] load(String name) throws IOException
	{
		InputStream in = Loader.class.getResourceAsStream(name + ".txt");
		if (in == null)
		{
			throw new IOException("no placeholder list for " + name);
		}
		StringBuffer text = new StringBuffer();
		try
		{
			for (int c = in.read(); c != -1; c = in.read())
			{
				text.append((char) c);
			}
		}
		finally
		{
			in.close();
		}

		World world = null;
		Hashtable byId = new Hashtable();
		int start = 0;
		while (start < text.length())
		{
			int end = text.toString().indexOf('\n', start);
			if (end < 0)
			{
				end = text.length();
			}
			String line = text.toString().substring(start, end);
			start = end + 1;
			int comment = line.indexOf('#');
			Vector words = split(comment < 0 ? line : line.substring(0, comment));
			if (words.isEmpty())
			{
				continue;
			}
			String type = (String) words.elementAt(0);
			if (world == null)
			{
				if (!type.equals("world"))
				{
					throw new IOException(name + ": the first object must be a world");
				}
				world = new World();
				world.setUserID(Integer.parseInt((String) words.elementAt(1)));
				byId.put(words.elementAt(1), world);
				continue;
			}
			Object3D parent = (Object3D) byId.get(words.elementAt(2));
			if (parent == null)
			{
				throw new IOException(name + ": unknown parent in '" + line + "'");
			}
			Object3D object = create(type, name);
			object.setUserID(Integer.parseInt((String) words.elementAt(1)));
			byId.put(words.elementAt(1), object);
			if (object instanceof Background)
			{
				world.setBackground((Background) object);
			}
			else
			{
				((Group) parent).addChild((Node) object);
			}
			for (int i = 3; i < words.size(); i++)
			{
				if (words.elementAt(i).equals("active"))
				{
					world.setActiveCamera((Camera) object);
				}
				else
				{
					AnimationController controller = new AnimationController();
					controller.setUserID(Integer.parseInt((String) words.elementAt(i)));
					object.addAnimationTrack(new AnimationTrack(controller));
				}
			}
		}
		if (world == null)
		{
			throw new IOException(name + ": empty placeholder list");
		}
		return new Object3D[] { world };
	}

	private static Object3D create(String type, String name) throws IOException
	{
		if (type.equals("group"))
		{
			return new Group();
		}
		if (type.equals("camera"))
		{
			return new Camera();
		}
		if (type.equals("background"))
		{
			return new Background();
		}
		throw new IOException(name + ": unknown type " + type);
	}

	private static Vector split(String line)
	{
		Vector words = new Vector();
		int i = 0;
		while (i < line.length())
		{
			while (i < line.length() && line.charAt(i) <= ' ')
			{
				i++;
			}
			int begin = i;
			while (i < line.length() && line.charAt(i) > ' ')
			{
				i++;
			}
			if (i > begin)
			{
				words.addElement(line.substring(begin, i));
			}
		}
		return words;
	}
}
