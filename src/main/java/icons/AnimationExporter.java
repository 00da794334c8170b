/*
 * Writes HTML and PNG files for animations. writeSprite closes the sprite's open frame and renders
 * one ARGB image per frame by drawing the sprite's picture and letting every brush paint its share
 * of that frame. It saves the images next to the page and writes a page whose script cycles
 * through their file names once a second. writeIndex writes a list of links to pages whose paths
 * the caller has put in a table keyed by animation. Both create the target folder first and write
 * their text as UTF-8.
 */
package icons;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.imageio.ImageIO;

/**
 * Writes animations as web pages: a sprite as one PNG image per frame (its picture with the
 * frame's brushes painted over it) and a page that steps through them, and an index page that
 * links the pages of several animations.
 */
public class AnimationExporter {
	/** How long each frame is shown, in milliseconds. */
	private static final int FRAME_DELAY = 1000;

	/**
	 * Writes the sprite's page to out and its frames beside it (name_0.png, name_1.png, ...). The
	 * frame the sprite is still building is closed first, so it is written too.
	 */
	public void writeSprite(File out, Sprite sprite) throws IOException {
		File dir = out.getAbsoluteFile().getParentFile();
		// A missing folder that can't be created stops the export before any file is written.
		if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("Cannot create folder " + dir);
		}
		// Closes the frame still being built so that its brushes count in the frame totals below.
		sprite.releaseAll();
		HelpRequest info = sprite.getInfo();
		Image picture = info.getImage();
		Dimension size = info.getSize();
		// The size from the info wins when it is positive, then the picture's own size, then 1;
		// getWidth(null) gives -1 while an image's size is not yet known, and Math.max below keeps
		// the image at least one pixel.
		int width = size != null && size.width > 0 ? size.width : picture != null ? picture.getWidth(null) : 1;
		int height = size != null && size.height > 0 ? size.height : picture != null ? picture.getHeight(null) : 1;
		Point origin = info.getOrigin();
		int frames = 0;
		// The frame count is that of the longest brush; with no brushes no PNG is written and the
		// page's image has an empty source.
		for (Brush brush : sprite.getBrushes()) {
			frames = Math.max(frames, brush.getFrameCount());
		}
		// Strips the last extension: "walk.html" gives "walk", so the frames are walk_0.png,
		// walk_1.png, and so on.
		String base = out.getName().replaceFirst("\\.[^.]*$", "");
		StringBuilder list = new StringBuilder();
		for (int f = 0; f < frames; f++) {
			// Every frame starts from a fresh image with the picture drawn at 0,0, so one frame's
			// brush strokes don't carry into the next.
			BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
			if (picture != null) {
				Graphics2D g = image.createGraphics();
				try {
					g.drawImage(picture, 0, 0, null);
				} finally {
					g.dispose();
				}
			}
			for (Brush brush : sprite.getBrushes()) {
				brush.paintFrame(f, origin, image);
			}
			String fileName = base + "_" + f + ".png";
			ImageIO.write(image, "PNG", new File(dir, fileName));
			// Builds the quoted, comma-separated JavaScript array of file names.
			list.append(f == 0 ? "" : ", ").append('"').append(fileName).append('"');
		}
		String title = HtmlUtils.escape(sprite.getName());
		StringBuilder html = new StringBuilder();
		html.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\">\n<title>").append(title).append("</title>\n</head>\n<body>\n");
		html.append("<h1>").append(title).append("</h1>\n");
		// The first frame is shown without waiting for the script.
		html.append("<img id=\"frame\" src=\"").append(frames > 0 ? base + "_0.png" : "").append("\" width=\"").append(width)
				.append("\" height=\"").append(height).append("\">\n");
		html.append("<script>\nvar frames = [").append(list).append("];\nvar index = 0;\n");
		// A single frame stays still; with more, the index wraps back to 0 after the last one.
		html.append("if (frames.length > 1) setInterval(function() {\n  index = (index + 1) % frames.length;\n");
		html.append("  document.getElementById(\"frame\").src = frames[index];\n}, ").append(FRAME_DELAY).append(");\n</script>\n");
		html.append("</body>\n</html>\n");
		write(out, html.toString());
	}

	/**
	 * Writes the index page: the graph's title, then a link to the page of every animation (the
	 * relative paths in names), in the given style sheet when there is one.
	 */
	public static void writeIndex(File target, ComponentGraph graph, ComponentGraph[] animations, Hashtable names, String style) throws IOException {
		File dir = target.getAbsoluteFile().getParentFile();
		if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("Cannot create folder " + dir);
		}
		// The graph's title is used, falling back to its name when the title is null.
		String title = HtmlUtils.escape(graph == null ? null : graph.getTitle() != null ? graph.getTitle() : graph.getName());
		StringBuilder html = new StringBuilder();
		html.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\">\n<title>").append(title).append("</title>\n");
		if (style != null) {
			html.append("<link rel=\"stylesheet\" href=\"").append(HtmlUtils.escape(style)).append("\">\n");
		}
		html.append("</head>\n<body>\n<h1>").append(title).append("</h1>\n<ul>\n");
		// Animations with no entry in names are skipped, so only the exported ones are linked.
		for (ComponentGraph animation : animations) {
			Object path = names.get(animation);
			if (path == null) {
				continue;
			}
			// The link text falls back from the title to the name to the path itself.
			String label = animation.getTitle() != null ? animation.getTitle() : animation.getName();
			html.append("<li><a href=\"").append(HtmlUtils.escape(path.toString())).append("\">")
					.append(HtmlUtils.escape(label != null ? label : path.toString())).append("</a></li>\n");
		}
		html.append("</ul>\n</body>\n</html>\n");
		write(target, html.toString());
	}

	private static void write(File file, String text) throws IOException {
		// Files.newOutputStream creates or truncates the file, and try-with-resources closes it
		// even when writing fails.
		try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			writer.write(text);
		}
	}
}
