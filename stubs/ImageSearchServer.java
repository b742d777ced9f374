/*
 * Stand-in for the Naver Open API image search (http://openapi.naver.com/search?...&target=image),
 * which can't be reached here. It answers /search from the PNG images in a folder (stubs/images),
 * each titled by its file name ("red_car.png" is "red car"), in the XML that NaverAPIParser reads,
 * and serves each image under /image/ and a scaled-down copy of it under /thumbnail/. It can't
 * check Naver keys and takes any key. The app reaches it through the JVM settings
 * http.proxyHost=127.0.0.1 and http.proxyPort=PORT.
 *
 * Start: java stubs/ImageSearchServer.java PORT   (from the project's root)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class ImageSearchServer {

	private final HttpServer server;
	private final Path images;

	public ImageSearchServer(int port, Path images) throws IOException {
		this.images = images;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/search", this::search);
		server.createContext("/image/", exchange -> send(exchange, "image/png",
				Files.readAllBytes(image(exchange, "/image/"))));
		server.createContext("/thumbnail/", this::thumbnail);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private String base() {
		return "http://127.0.0.1:" + port();
	}

	private Path image(HttpExchange exchange, String prefix) {
		return images.resolve(exchange.getRequestURI().getPath().substring(prefix.length()));
	}

	private void search(HttpExchange exchange) throws IOException {
		String query = "";
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			if (pair.startsWith("query=")) {
				query = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
			}
		}
		List<String> words = Arrays.asList(query.trim().toLowerCase(Locale.ROOT).split("\\s+"));

		List<Path> found = List.of();
		if (!query.isBlank()) {
			try (Stream<Path> files = Files.list(images)) {
				// Matches are the files whose title holds every query word, in file-name order;
				// Naver's image search ranks results by relevance and doesn't require every word
				// to appear in the title.
				found = files.filter(file -> file.toString().endsWith(".png")).sorted()
						.filter(file -> Arrays.asList(title(file).toLowerCase(Locale.ROOT).split(" "))
								.containsAll(words))
						.toList();
			}
		}

		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xml.append("<rss version=\"2.0\"><channel>\n<title>Image search stand-in</title>\n<link>")
				.append(base()).append("/search</link>\n<description>Image search stand-in</description>\n")
				.append("<lastBuildDate>").append(ZonedDateTime.now()
						.format(DateTimeFormatter.RFC_1123_DATE_TIME)).append("</lastBuildDate>\n")
				.append("<total>").append(found.size()).append("</total>\n<start>1</start>\n")
				.append("<display>").append(found.size()).append("</display>\n");
		for (Path file : found) {
			BufferedImage image = ImageIO.read(file.toFile());
			String name = file.getFileName().toString();
			xml.append("<item>\n<title>").append(title(file)).append("</title>\n")
					.append("<link>").append(base()).append("/image/").append(name).append("</link>\n")
					.append("<thumbnail>").append(base()).append("/thumbnail/").append(name)
					.append("</thumbnail>\n<sizeheight>").append(image.getHeight()).append("</sizeheight>\n")
					.append("<sizewidth>").append(image.getWidth()).append("</sizewidth>\n</item>\n");
		}
		xml.append("</channel></rss>\n");
		send(exchange, "text/xml; charset=UTF-8", xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** A quarter-size copy of the image. */
	private void thumbnail(HttpExchange exchange) throws IOException {
		BufferedImage image = ImageIO.read(image(exchange, "/thumbnail/").toFile());
		int width = Math.max(1, image.getWidth() / 4);
		int height = Math.max(1, image.getHeight() / 4);
		BufferedImage small = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		small.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(small, "png", png);
		send(exchange, "image/png", png.toByteArray());
	}

	private static String title(Path file) {
		String name = file.getFileName().toString();
		return name.substring(0, name.length() - 4).replace('_', ' ');
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		ImageSearchServer server = new ImageSearchServer(Integer.parseInt(args[0]),
				Path.of("stubs", "images"));
		System.out.println("Image search stand-in on port " + server.port() + "; set http.proxyHost=127.0.0.1"
				+ " and http.proxyPort=" + server.port());
	}
}
