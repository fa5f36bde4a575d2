/*
 * Plain stand-in for the face-analysis service that MainActivity posts each photo to: the real
 * service runs a model that infers each face's place, size, age and sex, and can't be had here.
 * This one infers nothing: it answers each POST of a JPEG with the JSON array of faces in the file
 * it is given, and refuses a body that is not a JPEG.
 *
 * Run: java stubs/FaceService.java FACES.json   (listens on 127.0.0.1:8765)
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FaceService {

	public static void main(String[] args) throws Exception {
		byte[] faces = Files.readAllBytes(Paths.get(args[0]));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
		server.createContext("/", exchange -> {
			byte[] photo = exchange.getRequestBody().readAllBytes();
			boolean jpeg = photo.length > 2 && (photo[0] & 0xff) == 0xff && (photo[1] & 0xff) == 0xd8;
			if (!"POST".equals(exchange.getRequestMethod()) || !jpeg) {
				exchange.sendResponseHeaders(400, -1);
			} else {
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, faces.length);
				exchange.getResponseBody().write(faces);
			}
			exchange.close();
		});
		server.start();
		System.out.println("FaceService on http://127.0.0.1:8765/ serving " + args[0]);
	}
}
