/*
 * Stand-in for the utility's server. The real REST service behind AppEndPoint (and the payment
 * service and the hazard-claim service) can't be had, so this small JDK HTTP server answers every
 * path the app calls, on in-memory data seeded from seed.json beside it (see Store).
 *
 * Paths: the main API's base is baseUrl() + "comercial/webextcom/webextcom/" (apiUrl()); its
 * relative paths and its host-rooted "/comercial/webextcom/webextcom/..." paths both land there.
 * The payment paths "ovirtual.svc/cliente/..." are served under the root (payUrl() = baseUrl())
 * and under apiUrl() alike; the hazard claim under hazardUrl().
 * Codes: "0" success, "1" refused (MensajeUsuario says why), "97" unknown or stale token.
 */
package backend;

import backend.Store.Account;
import backend.Store.Bill;
import backend.Store.Link;
import backend.Store.Supply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.imageio.ImageIO;

import static backend.Store.DAY;
import static backend.Store.ES;
import static backend.Store.STAMP;
import static backend.Store.money;
import static backend.Store.str;

public final class BackendServer {

    static final String API = "comercial/webextcom/webextcom/";
    static final String PAY = "ovirtual.svc/cliente/";
    static final String HAZARD = "tecnicoii/calsumin/reclamotec/reclamo/ReclamoTec.svc/ReclamoTec/ReclamoTecnico";
    static final String EXPIRED = "97";
    static final String EXPIRED_MSG = "Sesión no válida, ingrese nuevamente";

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();

    private BackendServer(Store store) throws IOException {
        this.store = store;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on a free loopback port with the seed beside this class (or -Dbackend.seed=FILE). */
    public static BackendServer start() {
        try (InputStream in = openSeed()) {
            return new BackendServer(new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    private static InputStream openSeed() throws IOException {
        String file = System.getProperty("backend.seed");
        if (file == null) {
            InputStream in = BackendServer.class.getResourceAsStream("seed.json");
            if (in != null) return in;
            file = "stubs/backend/backend/seed.json";
        }
        return new FileInputStream(new File(file));
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start();
        System.out.println("Backend stand-in at " + server.baseUrl() + " (API " + server.apiUrl() + ")");
        Thread.currentThread().join();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** Base URL of the main API (APIRetrofitClient). */
    public String apiUrl() { return baseUrl() + API; }

    /** Base URL of the payment API (LastUrlRetrofitClient); "ovirtual.svc/cliente/..." resolves under it. */
    public String payUrl() { return baseUrl(); }

    /** Full URL of the electrical-hazard claim (JSONfunctions.sendStreamToLDS). */
    public String hazardUrl() { return baseUrl() + HAZARD; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The version the server calls current; an app sending an older one must update. */
    public void setAppVersion(String version) {
        synchronized (store) { store.version = version; }
    }

    /** Gives a supply an interruption (CORTECOMER, REPOCOMER, PROGRAMADA, IMPREVISTO, FALLA) with the seed's detail for that type; null clears it. */
    public void setInterruption(String supply, String tipoCorte) {
        synchronized (store) {
            JsonObject t = tipoCorte == null ? null : store.corteTemplates.get(tipoCorte);
            JsonObject c = t != null ? t.deepCopy() : new JsonObject();
            if (tipoCorte != null) c.addProperty("TipoCorte", tipoCorte);
            store.supplies.get(supply).corte = tipoCorte == null ? null : c;
        }
    }

    /** Moves a street-light report to a stage ("1" registered, "2" in progress, "3" attended). */
    public void setLightingStage(String codigoAtencion, String etapa) {
        synchronized (store) { store.records.get(codigoAtencion).addProperty("EtapaTramite", etapa); }
    }

    /** Makes every token given so far stale, as when the server ends all sessions. */
    public void expireSessions() {
        synchronized (store) { for (Account a : store.accounts) a.token = null; }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        JsonObject out;
        int status = 200;
        try {
            String rel = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (rel.startsWith(API)) rel = rel.substring(API.length());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Function<JsonObject, JsonObject> route = routes.get(rel);
            if (route == null) {
                status = 404;
                out = res("1", "Servicio no encontrado: " + rel);
            } else {
                JsonObject req = body;
                for (String envelope : new String[]{"request", "filtro", "transaccionPago"}) {
                    if (body.has(envelope) && body.get(envelope).isJsonObject()) req = body.getAsJsonObject(envelope);
                }
                synchronized (store) { out = route.apply(req); }
                if (out.has("_status")) status = out.remove("_status").getAsInt();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = res("1", "Error del servidor");
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    private void routes() {
        String c = "cuenta/cuenta/", s = "suministro/suministro/", a = "alumbrado/alumbrado/";
        routes.put(c + "validaracceso", this::login);
        routes.put(c + "agregarusuario", this::register);
        routes.put(c + "obtenerdatoscuenta", r -> withAccount(r, this::accountData));
        routes.put(c + "actualizarcontrasena", r -> withAccount(r, acc -> { acc.pass = str(r, "PasswordNuevo"); return ok("Tu contraseña se actualizó correctamente"); }));
        routes.put(c + "actualizarcorreo", r -> withAccount(r, acc -> updateData(acc, r, false)));
        routes.put(c + "actualizardatoscontacto", r -> withAccount(r, acc -> updateData(acc, r, true)));
        routes.put(c + "obtenerporcentajeactualizacioncuenta", r -> withAccount(r, this::percentage));
        routes.put(c + "versionactualapp", this::version);
        routes.put(c + "EnviarMensajePropietarioSuministro", this::inviteOwner);
        routes.put(c + "obtenerconfiguracionnotificacionescuenta", r -> withAccount(r, acc -> {
            JsonObject o = ok("");
            o.addProperty("NotificacionFaltaLuz", acc.notiLuz);
            o.addProperty("NotificacionMisRecibos", acc.notiRecibos);
            o.addProperty("NotificacionOtros", acc.notiOtros);
            return o;
        }));
        routes.put(c + "actualizarconfiguracionnotificacionescuenta", r -> withAccount(r, acc -> {
            acc.notiLuz = str(r, "NotificacionFaltaLuz");
            acc.notiRecibos = str(r, "NotificacionMisRecibos");
            acc.notiOtros = str(r, "NotificacionOtros");
            return ok("Se guardó tu configuración de notificaciones");
        }));
        routes.put(c + "obtenertelefonopordocumento", this::phoneByDocument);
        routes.put(c + "enviarusuariotelefonopordocumento", this::sendUserByPhone);
        routes.put(c + "ReestablecerContrasena", this::resetPassword);
        routes.put(c + "obtenertipodocumento", r -> {
            JsonObject o = ok("");
            o.add("ListadoTipoDocumento", store.seed.get("tiposDocumento").deepCopy());
            return o;
        });
        routes.put(c + "obtenersuministrocuenta", r -> withAccount(r, this::mySupplies));
        routes.put(c + "agregarsuministrocuenta", r -> withAccount(r, acc -> addSupply(acc, str(r, "Suministro"))));
        routes.put(c + "eliminarsuministrocuenta", r -> withAccount(r, acc -> {
            Supply sup = store.supplies.get(str(r, "Suministro"));
            Link l = sup == null ? null : store.link(acc, sup);
            if (l == null) return res("1", "El suministro no está asociado a tu cuenta");
            store.links.remove(l);
            return ok("Se eliminó el suministro " + sup.nro + " de tu cuenta");
        }));
        routes.put(c + "obtenerotrascuentasasociadosuministro", r -> asOwner(r, null, this::otherAccounts));
        routes.put(c + "autorizarcuentasuministro", r -> asOwner(r, "IdCuentaActivar", (sup, l) -> {
            if (!l.pending) return res("1", "La cuenta ya tiene acceso al suministro");
            l.pending = false;
            return ok("Autorizaste a " + name(l.acc) + " a usar el suministro " + sup.nro);
        }));
        routes.put(c + "noautorizarcuentasuministro", r -> asOwner(r, "IdCuentaNoAutorizar", (sup, l) -> {
            store.links.remove(l);
            return ok("Rechazaste la solicitud de " + name(l.acc));
        }));
        routes.put(c + "darbajacuentasuministro", r -> asOwner(r, "IdCuentaDarBaja", (sup, l) -> {
            store.links.remove(l);
            return ok(name(l.acc) + " ya no tiene acceso al suministro " + sup.nro);
        }));
        routes.put(c + "denunciarcuentasuministro", r -> asOwner(r, "IdLoginDenuncia", (sup, l) -> {
            store.links.remove(l);
            String n = record("DENUNCIA", r);
            return ok("Registramos tu denuncia con el número " + n);
        }));
        routes.put(c + "actualizarpermisootracuenta", this::updatePermissions);

        routes.put("suministro/Suministro/ObtenerNotificacionCliente", r -> withAccount(r, acc -> notifications(acc, r)));
        routes.put(s + "obtenersaldoparapago", r -> withSupply(r, (acc, sup) -> balance(sup)));
        routes.put(s + "obtenerinterrupcionescortes", r -> withSupply(r, (acc, sup) -> interruption(sup)));
        routes.put(s + "obtenerultimafacturacion", r -> withSupply(r, (acc, sup) -> lastBill(sup)));
        routes.put(s + "obtenerhistoriafacturacionperiodo", r -> withSupply(r, (acc, sup) -> history(sup, str(r, "Anio"))));
        routes.put(s + "obtenerperiodofacturacion", r -> withSupply(r, (acc, sup) -> {
            TreeSet<String> years = new TreeSet<>((x, y) -> y.compareTo(x));
            for (Bill b : sup.bills) years.add(String.valueOf(b.emision.getYear()));
            JsonObject o = ok("");
            o.add("AnioFacturacion", strings(new ArrayList<>(years)));
            return o;
        }));
        routes.put(s + "obtenerimagenboleta", r -> withSupply(r, (acc, sup) -> billFile(sup, latest(sup), false)));
        routes.put(s + "obtenerboleta", r -> withSupply(r, (acc, sup) -> billFile(sup, latest(sup), true)));
        routes.put(s + "obtenerboletapormes", r -> known(r, sup -> {
            for (Bill b : sup.bills) if (b.corr.equals(str(r, "CorrFacturacion"))) return billFile(sup, b, true);
            return res("1", "No se encontró el recibo solicitado");
        }));
        routes.put(s + "obtenerfechasfacturacion", r -> known(r, this::billingDates));
        routes.put(s + "puedeafiliarserecibodigital", r -> known(r, sup -> {
            boolean owner = sup.doc.equals(str(r, "Documento")) && sup.tipoDoc.equalsIgnoreCase(str(r, "TipoDocumento"));
            JsonObject o = ok(owner ? "" : "Solo el titular del suministro puede afiliarse al recibo digital");
            o.addProperty("PuedeAfiliarseReciboDigital", owner && sup.reciboDigital.isEmpty());
            return o;
        }));
        routes.put(s + "afiliarrecibodigital", r -> withSupply(r, (acc, sup) -> {
            if (!Store.owns(acc, sup)) return res("1", "Solo el titular del suministro puede afiliarse al recibo digital");
            if (!sup.reciboDigital.isEmpty()) return res("1", "El suministro ya está afiliado al recibo digital");
            sup.reciboDigital = str(r, "Correo");
            return ok("Te afiliaste al recibo digital. Lo recibirás en " + sup.reciboDigital);
        }));
        routes.put(s + "desafiliarrecibodigital", r -> withSupply(r, (acc, sup) -> {
            if (sup.reciboDigital.isEmpty()) return res("1", "El suministro no está afiliado al recibo digital");
            sup.reciboDigital = "";
            return ok("Te desafiliaste del recibo digital");
        }));
        routes.put(s + "obtenerubicacionsuministro", r -> known(r, sup -> {
            JsonObject o = ok("");
            o.addProperty("Direccion", sup.direccion + ", " + sup.distrito);
            o.addProperty("Latitud", sup.lat);
            o.addProperty("Longitud", sup.lon);
            return o;
        }));
        routes.put(s + "iniciaprocesomilectura", r -> known(r, sup -> {
            JsonObject o = ok("");
            o.addProperty("NombreCliente", sup.titular);
            o.addProperty("MensajeFueraFechaLectura", "");
            o.addProperty("MensajeFueraFechaLecturaConfirmacion", "");
            return o;
        }));
        routes.put(s + "registrarmilectura", r -> known(r, sup -> reading(sup, r)));
        routes.put(s + "registrarevaluacion", r -> ok("Gracias por tu evaluación (" + record("EVALUACION", r) + ")"));
        routes.put(s + "registrarincidenciasinluzsinlogin", r -> known(r, sup -> {
            String n = record("SINLUZ", r);
            JsonObject o = ok("Registramos tu reporte con el código " + n);
            o.addProperty("CodigoAtencion", n);
            o.addProperty("HoraAproxAtencion", LocalDateTime.now().plusHours(4).format(STAMP));
            o.addProperty("Correo", str(r, "Correo"));
            o.addProperty("Telefono", str(r, "Telefono"));
            return o;
        }));
        routes.put(s + "registrocontactoreconexion", r -> known(r, sup -> {
            String n = record("CONTACTO", r);
            if (sup.corte != null && sup.corte.has("Reconexion")) sup.corte.getAsJsonObject("Reconexion").addProperty("MuestraMensajeContacto", true);
            return ok("Registramos los datos de contacto con el código " + n);
        }));

        routes.put(a + "obtenerlistadopostes", r -> {
            JsonObject o = ok("");
            o.add("ListadoPostes", polesNear(r.get("Latitud").getAsDouble(), r.get("Longitud").getAsDouble()));
            return o;
        });
        routes.put(a + "registrarincidenciaalumbrado", this::reportLighting);
        routes.put(a + "obtenerseguimientoatencionalumbrado", this::followLighting);
        routes.put("contratista/trabajo/trabajo/obtenertrabajoporsuministro", this::works);

        routes.put("general/General/ObtenerListadoDistritos", r -> {
            JsonObject o = ok("");
            o.add("ListadoDistritos", store.seed.get("distritos").deepCopy());
            return o;
        });
        routes.put("alumbrado/Alumbrado/ObtenerUbicacionDireccion", this::locateAddress);
        routes.put("alumbrado/Alumbrado/ObtenerDireccionPorUbicacion", this::addressAt);
        routes.put("alumbrado/Alumbrado/ObtenerUbicacionPostePorIduPoste", r -> {
            JsonObject p = pole(str(r, "IduPoste"));
            JsonObject o = p == null ? res("1", "No encontramos el poste " + str(r, "IduPoste")) : ok("");
            if (p != null) o.add("Poste", p);
            return o;
        });
        routes.put("suministro/Suministro/ObtenerProgramaInterrupcionPorSuministro", r -> known(r, this::futureOutages));

        routes.put(PAY + "generartransaccionpago", this::startPayment);
        routes.put(PAY + "finalizartransaccionpago", this::finishPayment);
        routes.put(HAZARD, this::hazardClaim);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject res(String codigo, String mensaje) {
        JsonObject o = new JsonObject();
        o.addProperty("Codigo", codigo);
        o.addProperty("MensajeUsuario", mensaje);
        return o;
    }

    static JsonObject ok(String mensaje) { return res("0", mensaje); }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    static String name(Account a) { return (a.nombre + " " + a.apPaterno).trim(); }

    private JsonObject withAccount(JsonObject r, Function<Account, JsonObject> f) {
        Account acc = store.byToken(str(r, "Token"));
        return acc == null ? res(EXPIRED, EXPIRED_MSG) : f.apply(acc);
    }

    /** Token required and the supply must be the account's own or authorised to it. */
    private JsonObject withSupply(JsonObject r, BiFunction<Account, Supply, JsonObject> f) {
        return withAccount(r, acc -> {
            Supply sup = store.usable(acc, str(r, "Suministro"));
            if (sup != null) return f.apply(acc, sup);
            return res("1", store.supplies.containsKey(str(r, "Suministro")) ? "El suministro no está asociado a tu cuenta" : "Suministro no existe");
        });
    }

    /** Calls that carry no token: the supply just has to exist. */
    private JsonObject known(JsonObject r, Function<Supply, JsonObject> f) {
        Supply sup = store.supplies.get(str(r, "Suministro"));
        return sup == null ? res("1", "Suministro no existe") : f.apply(sup);
    }

    private String record(String tipo, JsonObject r) {
        String n = store.next();
        JsonObject rec = r.deepCopy();
        rec.remove("ArchivoBase64");
        rec.remove("Archivo");
        rec.addProperty("Tipo", tipo);
        rec.addProperty("Numero", n);
        rec.addProperty("Fecha", LocalDateTime.now().format(STAMP));
        store.records.put(n, rec);
        return n;
    }

    private static Bill latest(Supply sup) { return sup.bills.isEmpty() ? null : sup.bills.get(0); }

    private static String period(Bill b) {
        return (b.emision.getMonth().getDisplayName(TextStyle.FULL, ES) + " " + b.emision.getYear()).toUpperCase(ES);
    }

    private static String mask(String phone) {
        return phone.length() <= 3 ? phone : "*".repeat(phone.length() - 3) + phone.substring(phone.length() - 3);
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject login(JsonObject r) {
        Account acc = store.byEmail(str(r, "Correo"));
        JsonObject o;
        if (acc == null || !acc.pass.equalsIgnoreCase(str(r, "Password"))) {
            o = res("1", "El usuario o la contraseña no son correctos");
        } else {
            o = ok("");
            String web = str(store.seed, "urlBaseWeb");
            o.addProperty("Token", store.login(acc));
            o.addProperty("AceptadoTerminoCondiciones", true);
            o.addProperty("URLBaseWeb", web);
            o.addProperty("URLMisConexiones", web + "MisConexiones");
            o.addProperty("URLRegistroReclamo", web + "RegistroReclamo");
            o.addProperty("URLEliminacionCuenta", web + "EliminarCuenta");
        }
        o.add("Imagenes", new JsonArray());
        return o;
    }

    private JsonObject register(JsonObject r) {
        String correo = str(r, "Correo"), nro = str(r, "Suministro");
        if (correo.isEmpty() || str(r, "Password").isEmpty()) return registered("1", "Ingresa tu correo y contraseña", false, false);
        if (store.byEmail(correo) != null) return registered("1", "El correo ya se encuentra registrado", false, false);
        Supply sup = nro.isEmpty() ? null : store.supplies.get(nro);
        if (!nro.isEmpty() && sup == null) return registered("1", "Suministro no existe", false, false);
        Account owner = sup == null ? null : store.owner(sup);
        Account acc = new Account();
        acc.id = store.next();
        acc.correo = correo;
        acc.pass = str(r, "Password");
        acc.nombre = str(r, "Nombre");
        acc.apPaterno = str(r, "ApellidoPaterno");
        acc.apMaterno = str(r, "ApellidoMaterno");
        acc.tipoDoc = str(r, "TipoDocumento");
        acc.doc = str(r, "Documento");
        acc.telefono = str(r, "Telefono");
        store.accounts.add(acc);
        if (sup == null) return registered("0", "Tu cuenta fue creada con éxito", true, false);
        Link l = store.addLink(acc, sup);
        if (!l.pending) {
            if (r.has("ReciboDigital") && r.get("ReciboDigital").getAsBoolean()) sup.reciboDigital = correo;
            return registered("0", "Tu cuenta fue creada con éxito", true, false);
        }
        if (owner != null) return registered("0", "Tu cuenta fue creada. Enviamos tu solicitud al titular del suministro " + nro + ".", false, false);
        return registered("2", "Tu cuenta fue creada, pero el titular del suministro " + nro + " aún no tiene cuenta. Puedes enviarle una invitación.", false, true);
    }

    private static JsonObject registered(String codigo, String mensaje, boolean propietario, boolean invitar) {
        JsonObject o = res(codigo, mensaje);
        o.addProperty("Descripcion", "");
        o.addProperty("URLCambioNombre", "");
        o.addProperty("Propietario", propietario);
        o.addProperty("MuestraEnviarMensajePropietario", invitar);
        o.addProperty("EsClienteLibre", false);
        return o;
    }

    private boolean canModify(Account acc) {
        for (Link l : store.links) if (l.acc == acc && Store.owns(acc, l.sup)) return false;
        return true;
    }

    private JsonObject accountData(Account acc) {
        JsonObject c = new JsonObject();
        c.addProperty("Correo", acc.correo);
        c.addProperty("Nombre", acc.nombre);
        c.addProperty("ApPaterno", acc.apPaterno);
        c.addProperty("ApMaterno", acc.apMaterno);
        c.addProperty("Celular", acc.telefono);
        c.addProperty("TipoDocumento", acc.tipoDoc);
        c.addProperty("Documento", acc.doc);
        c.addProperty("PuedeModificar", canModify(acc));
        JsonObject o = ok("");
        o.add("Cuenta", c);
        return o;
    }

    private JsonObject updateData(Account acc, JsonObject r, boolean all) {
        String correo = str(r, "CorreoNuevo");
        Account other = store.byEmail(correo);
        if (correo.isEmpty()) return res("1", "Ingresa un correo válido");
        if (other != null && other != acc) return res("1", "El correo ya se encuentra registrado");
        if (all && (!acc.doc.equals(str(r, "Documento")) || !acc.tipoDoc.equalsIgnoreCase(str(r, "TipoDocumento"))) && !canModify(acc)) {
            return res("1", "No puedes cambiar tu documento porque eres titular de un suministro");
        }
        acc.correo = correo;
        if (all) {
            acc.telefono = str(r, "Celular");
            acc.tipoDoc = str(r, "TipoDocumento");
            acc.doc = str(r, "Documento");
            acc.nombre = str(r, "Nombre");
            acc.apPaterno = str(r, "ApPaterno");
        }
        acc.actualizado = LocalDate.now();
        return ok(all ? "Tus datos se actualizaron correctamente" : "Tu correo se actualizó correctamente");
    }

    private JsonObject percentage(Account acc) {
        String[] fields = {acc.correo, acc.nombre, acc.apPaterno, acc.telefono, acc.tipoDoc, acc.doc};
        int filled = 0;
        for (String f : fields) if (f != null && !f.isEmpty()) filled++;
        JsonObject o = ok("");
        o.addProperty("PorcentajeActualizacion", filled * 100 / fields.length);
        o.addProperty("FechaUltActualizacion", acc.actualizado.format(DAY));
        return o;
    }

    private JsonObject version(JsonObject r) {
        String[] sent = str(r, "Version").split("\\."), current = store.version.split("\\.");
        int cmp = 0;
        for (int i = 0; i < Math.max(sent.length, current.length) && cmp == 0; i++) {
            cmp = Integer.compare(i < sent.length ? Integer.parseInt(sent[i].replaceAll("\\D", "0")) : 0,
                    i < current.length ? Integer.parseInt(current[i].replaceAll("\\D", "0")) : 0);
        }
        JsonObject o = ok("");
        o.addProperty("DebeActualizar", cmp < 0);
        o.addProperty("MensajeActualizar", cmp < 0 ? str(store.seed, "mensajeActualizar") : "");
        return o;
    }

    private JsonObject inviteOwner(JsonObject r) {
        return known(r, sup -> {
            if (str(r, "CorreoTitular").isEmpty()) return res("1", "Ingresa el correo del titular");
            record("INVITACION", r);
            return ok("Enviamos tu invitación a " + str(r, "CorreoTitular"));
        });
    }

    private JsonObject phoneByDocument(JsonObject r) {
        for (Account acc : store.accounts) {
            if (acc.doc.equals(str(r, "Documento")) && acc.tipoDoc.equalsIgnoreCase(str(r, "TipoDocumento"))) {
                if (acc.telefono.isEmpty()) return res("1", "Tu cuenta no tiene un celular registrado");
                JsonObject req = new JsonObject();
                req.addProperty("IdCuenta", acc.id);
                String n = record("SOLICITUD", req);
                JsonObject o = ok("");
                o.addProperty("Telefono", mask(acc.telefono));
                o.addProperty("TieneTelefono", true);
                o.addProperty("TokenSolicitud", n);
                return o;
            }
        }
        return res("1", "No encontramos una cuenta con ese documento");
    }

    private JsonObject sendUserByPhone(JsonObject r) {
        JsonObject req = store.records.get(str(r, "TokenSolicitud"));
        if (req == null || !"SOLICITUD".equals(str(req, "Tipo"))) return res("1", "La solicitud no es válida, inténtalo de nuevo");
        Account acc = store.byId(str(req, "IdCuenta"));
        record("SMS", r);
        return ok("Te enviamos tu usuario por SMS al " + mask(acc.telefono));
    }

    private JsonObject resetPassword(JsonObject r) {
        if (store.byEmail(str(r, "Correo")) == null) return res("1", "El correo no se encuentra registrado");
        record("CORREO", r);
        return ok("Te enviamos un correo a " + str(r, "Correo") + " para restablecer tu contraseña");
    }

    // ---------------------------------------------------------------- supplies of an account

    private JsonObject mySupplies(Account acc) {
        JsonArray list = new JsonArray();
        for (Link l : store.links) {
            if (l.acc != acc || l.pending) continue;
            boolean owner = Store.owns(acc, l.sup);
            JsonObject o = new JsonObject();
            o.addProperty("Suministro", l.sup.nro);
            o.addProperty("Direccion", l.sup.direccion + ", " + l.sup.distrito);
            o.addProperty("Propietario", owner ? "S" : "N");
            o.addProperty("MuestraAfiliacionRecibo", owner && l.sup.reciboDigital.isEmpty());
            o.addProperty("MuestraDesafiliacionRecibo", owner && !l.sup.reciboDigital.isEmpty());
            list.add(o);
        }
        JsonObject o = ok("");
        o.add("Suministros", list);
        return o;
    }

    private JsonObject addSupply(Account acc, String nro) {
        Supply sup = store.supplies.get(nro);
        if (sup == null) return added("1", "Suministro no existe", false);
        Link l = store.link(acc, sup);
        if (l != null) return added("1", l.pending ? "Tu solicitud para este suministro espera la autorización del titular" : "Suministro ya pertenece a la cuenta", false);
        Account owner = store.owner(sup);
        l = store.addLink(acc, sup);
        if (!l.pending) return added("0", "Se añadió el suministro correctamente", false);
        if (owner != null) return added("1", "Según nuestros registros, no eres el titular del suministro " + nro + ". Enviamos tu solicitud al titular para que te autorice.", false);
        return added("1", "", true);
    }

    private static JsonObject added(String codigo, String mensaje, boolean invitar) {
        JsonObject o = res(codigo, mensaje);
        o.addProperty("Descripcion", "");
        o.addProperty("URLCambioNombre", "");
        o.addProperty("EsClienteLibre", false);
        o.addProperty("MuestraEnviarMensajePropietario", invitar);
        return o;
    }

    /** Operations only the supply's owner may do on another account's access (idKey names that account). */
    private JsonObject asOwner(JsonObject r, String idKey, BiFunction<Supply, Link, JsonObject> f) {
        return withAccount(r, acc -> {
            Supply sup = store.supplies.get(str(r, "Suministro"));
            if (sup == null) return res("1", "Suministro no existe");
            if (!Store.owns(acc, sup) || store.link(acc, sup) == null) return res("1", "Solo el titular puede gestionar los accesos al suministro");
            if (idKey == null) return f.apply(sup, null);
            Account other = store.byId(str(r, idKey));
            Link l = other == null ? null : store.link(other, sup);
            return l == null ? res("1", "La cuenta indicada no tiene acceso ni solicitud para este suministro") : f.apply(sup, l);
        });
    }

    private JsonObject otherAccounts(Supply sup, Link unused) {
        JsonArray list = new JsonArray();
        for (Link l : store.links) {
            if (l.sup != sup || Store.owns(l.acc, sup)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("IdCuenta", l.acc.id);
            o.addProperty("Nombre", name(l.acc));
            o.addProperty("TipoDocumento", l.acc.tipoDoc);
            o.addProperty("Documento", l.acc.doc);
            o.addProperty("Telefono", l.acc.telefono);
            o.addProperty("Pendiente", l.pending);
            JsonArray permisos = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("permisos")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("Habilitado", !l.pending);
                p.addProperty("Valor", l.permisos.getOrDefault(str(p, "CodigoPermiso"), false));
                permisos.add(p);
            }
            o.add("Permisos", permisos);
            list.add(o);
        }
        JsonObject o = ok("");
        o.add("ListadoCuenta", list);
        return o;
    }

    private JsonObject updatePermissions(JsonObject r) {
        JsonArray listado = r.has("ListadoCuentaPermiso") ? r.getAsJsonArray("ListadoCuentaPermiso") : new JsonArray();
        if (listado.isEmpty()) return res("1", "No se indicaron permisos");
        JsonObject item = listado.get(0).getAsJsonObject();
        r.addProperty("IdCuenta", str(item, "IdCuenta"));
        return asOwner(r, "IdCuenta", (sup, l) -> {
            if (l.pending) return res("1", "Primero autoriza a la cuenta");
            for (JsonElement e : item.getAsJsonArray("Permisos")) {
                JsonObject p = e.getAsJsonObject();
                if (l.permisos.containsKey(str(p, "CodigoPermiso"))) l.permisos.put(str(p, "CodigoPermiso"), p.get("Valor").getAsBoolean());
            }
            return ok("Se guardaron los permisos de " + name(l.acc));
        });
    }

    // ---------------------------------------------------------------- notifications

    /** Alerts made from the supply's own state; Cantidad counts those not yet seen in the list (Seccion NOTIFICACION). */
    private JsonObject notifications(Account acc, JsonObject r) {
        JsonArray list = new JsonArray();
        Supply sup = store.usable(acc, str(r, "Suministro"));
        if (sup != null) {
            String tipo = sup.corte == null ? "" : str(sup.corte, "TipoCorte");
            switch (tipo) {
                case "CORTECOMER": alert(list, acc, "CORTE", "HECTOR", "<b>Tu suministro " + sup.nro + " tiene un corte por deuda.</b> Revisa el detalle <link>aquí.</link>"); break;
                case "REPOCOMER": alert(list, acc, "RECONEXION", "HECTOR", "Estamos reconectando tu suministro " + sup.nro + ". Sigue el avance <link>aquí.</link>"); break;
                case "PROGRAMADA": {
                    JsonObject p = sup.corte.getAsJsonObject("Programada");
                    alert(list, acc, "PROGRAMADO", "HECTOR", "Hay un corte programado en tu zona de <b>" + str(p, "HoraInicio") + "</b> a <b>" + str(p, "HoraFin") + "</b>. Más detalles <link>aquí.</link>");
                    break;
                }
                case "IMPREVISTO":
                case "FALLA": alert(list, acc, "IMPREVISTA", "HECTOR", "Hay una interrupción no prevista en tu zona. Más detalles <link>aquí.</link>"); break;
                default: break;
            }
            Bill b = latest(sup);
            if (sup.vencido() > 0 && !"CORTECOMER".equals(tipo)) {
                alert(list, acc, "CORTEDEUDA", "LUZIA", "Tienes recibos vencidos por <b>S/ " + money(sup.vencido()) + "</b>. Evita el corte pagando en <link>Mis recibos</link>");
            } else if (b != null && b.debe() > 0 && !b.vence.isBefore(LocalDate.now())) {
                alert(list, acc, "VENCIMIENTO", "LUZIA", "Tu recibo de <b>S/ " + money(b.debe()) + "</b> vence el <b>" + b.vence.format(DAY) + "</b>. Págalo en <link>Mis recibos</link>");
            }
            if (!sup.trabajos.isEmpty()) {
                String d = LocalDate.now().plusDays(sup.trabajos.get(0).getAsJsonObject().get("dias").getAsInt()).format(DAY);
                alert(list, acc, "TRABAJO", "HECTOR", "Tenemos un trabajo programado en tu suministro desde el <b>" + d + "</b>. Revisa el detalle <link>aquí.</link>");
            }
            if (!sup.programas.isEmpty()) {
                String d = LocalDate.now().plusDays(sup.programas.get(0).getAsJsonObject().get("dias").getAsInt()).format(DAY);
                alert(list, acc, "PROGRAMADOFUTURO", "HECTOR", "Habrá un corte programado el <b>" + d + "</b>. Revisa el detalle <link>aquí.</link>");
            }
            long pending = store.links.stream().filter(l -> l.sup == sup && l.pending).count();
            if (pending > 0 && Store.owns(acc, sup)) {
                alert(list, acc, "APRUEBA", "LUZIA", "<b>" + pending + (pending == 1 ? " persona solicita" : " personas solicitan") + "</b> acceso a tu suministro. Revísalo <link>aquí.</link>");
            }
        }
        int unseen = 0;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("Visto").getAsBoolean()) unseen++;
            if ("NOTIFICACION".equals(str(r, "Seccion"))) acc.vistos.add(str(a, "Tipo") + "|" + str(a, "Texto"));
        }
        JsonObject o = ok("");
        o.addProperty("Descripcion", "");
        o.addProperty("Cantidad", unseen);
        o.add("ListadoAlertas", list);
        return o;
    }

    private static void alert(JsonArray list, Account acc, String tipo, String personaje, String texto) {
        JsonObject a = new JsonObject();
        a.addProperty("Personaje", personaje);
        a.addProperty("Texto", texto);
        a.addProperty("Tipo", tipo);
        a.addProperty("Visto", acc.vistos.contains(tipo + "|" + texto));
        list.add(a);
    }

    // ---------------------------------------------------------------- bills, balance, interruptions

    private JsonObject balance(Supply sup) {
        Bill oldest = null;
        for (Bill b : sup.bills) if (b.debe() > 0) oldest = b;
        double minimo = sup.vencido() > 0 ? sup.vencido() : oldest == null ? 0 : oldest.debe();
        JsonObject o = ok("");
        o.addProperty("PagoTotal", money(sup.saldo()));
        o.addProperty("PagoMinimo", money(minimo));
        o.addProperty("PagoMinimoParcial", money(oldest == null ? 0 : oldest.debe()));
        o.addProperty("PuedePagar", sup.saldo() > 0);
        o.addProperty("RestriccionTiempo", false);
        return o;
    }

    private JsonObject interruption(Supply sup) {
        JsonObject o = ok(sup.corte == null ? "Tu suministro no registra interrupciones" : "");
        o.addProperty("Suministro", sup.nro);
        o.addProperty("Direccion", sup.direccion + ", " + sup.distrito);
        o.addProperty("LatitudSuministro", String.valueOf(sup.lat));
        o.addProperty("LongitudSuministro", String.valueOf(sup.lon));
        o.addProperty("TipoCorte", sup.corte == null ? "" : str(sup.corte, "TipoCorte"));
        if (sup.corte != null) {
            for (String k : new String[]{"Corte", "Imprevista", "Reconexion", "Programada"}) {
                if (sup.corte.has(k)) o.add(k, sup.corte.get(k).deepCopy());
            }
        }
        return o;
    }

    private JsonObject lastBill(Supply sup) {
        Bill b = latest(sup);
        if (b == null) return res("1", "No registra última factura");
        double previous = 0;
        for (Bill x : sup.bills) if (x != b) previous += x.debe();
        String[] pago = sup.pagos.isEmpty() ? new String[]{"", "0.00"} : sup.pagos.get(sup.pagos.size() - 1);
        JsonObject o = ok("");
        o.addProperty("UltimaFacturacion", period(b));
        o.addProperty("ConsumoEnergia", money(b.energia));
        o.addProperty("ConsumoPotencia", money(b.potencia));
        o.addProperty("Otros", money(b.otros));
        o.addProperty("OtrosConceptos", money(b.otros));
        o.addProperty("NoAfectoIGV", "0.00");
        o.addProperty("SubTotal", money(b.subtotal()));
        o.addProperty("IGV", money(b.igv()));
        o.addProperty("TotalMes", money(b.total()));
        o.addProperty("DeudaVencida", money(previous));
        o.addProperty("TotalPagar", money(sup.saldo()));
        o.addProperty("SaldoPendiente", money(sup.saldo()));
        o.addProperty("UltimoPago", pago[1]);
        o.addProperty("FechaUltimoPago", pago[0]);
        o.addProperty("PuedePagar", sup.saldo() > 0);
        o.addProperty("Ordinario", b.potencia == 0);
        o.addProperty("Mensaje", sup.vencido() > 0 ? "Tienes recibos vencidos por S/ " + money(sup.vencido()) : "");
        return o;
    }

    private JsonObject history(Supply sup, String anio) {
        JsonArray list = new JsonArray();
        for (Bill b : sup.bills) {
            if (!String.valueOf(b.emision.getYear()).equals(anio)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("CorrFacturacion", b.corr);
            o.addProperty("FechaEmision", b.emision.format(DAY));
            o.addProperty("FechaVencimiento", b.vence.format(DAY));
            o.addProperty("Total", money(b.total()));
            list.add(o);
        }
        JsonObject o = ok("");
        o.add("ListadoHistoriaFacturacion", list);
        return o;
    }

    private JsonObject billingDates(Supply sup) {
        Bill b = latest(sup);
        if (b == null) return res("1", "No registra facturación");
        JsonObject o = ok("");
        o.addProperty("Suministro", sup.nro);
        o.addProperty("Direccion", sup.direccion + ", " + sup.distrito);
        o.addProperty("FechaActualLecturaEmision", b.emision.format(DAY));
        o.addProperty("FechaActualReparto", b.emision.plusDays(3).format(DAY));
        o.addProperty("FechaActualVencimiento", b.vence.format(DAY));
        o.addProperty("FechaProximoLecturaEmision", b.emision.plusMonths(1).format(DAY));
        o.addProperty("FechaProximoReparto", b.emision.plusMonths(1).plusDays(3).format(DAY));
        o.addProperty("FechaProximoVencimiento", b.vence.plusMonths(1).format(DAY));
        return o;
    }

    /** The bill as a small PNG or PDF drawn from its own figures, base64 as ArchivoBase64. */
    private JsonObject billFile(Supply sup, Bill b, boolean pdf) {
        if (b == null) return res("1", "No registra recibos");
        List<String> lines = List.of("RECIBO DE ELECTRICIDAD", "Suministro: " + sup.nro, "Titular: " + sup.titular,
                "Dirección: " + sup.direccion + ", " + sup.distrito, "Periodo: " + period(b),
                "Consumo: " + Math.round(b.kwh) + " kWh", "Subtotal: S/ " + money(b.subtotal()) + "   IGV: S/ " + money(b.igv()),
                "Total del mes: S/ " + money(b.total()), "Vence: " + b.vence.format(DAY),
                "Estado: " + (b.debe() <= 0 ? "PAGADO" : "PENDIENTE (S/ " + money(b.debe()) + ")"));
        JsonObject o = ok("");
        o.addProperty("ArchivoBase64", Base64.getEncoder().encodeToString(pdf ? pdf(lines) : png(lines)));
        o.addProperty("Nombre", "Recibo_" + b.corr + (pdf ? ".pdf" : ".png"));
        o.addProperty("Suministro", sup.nro);
        o.addProperty("Direccion", sup.direccion + ", " + sup.distrito);
        return o;
    }

    private static byte[] png(List<String> lines) {
        BufferedImage img = new BufferedImage(420, 40 + 20 * lines.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x26, 0x31, 0x84));
        g.fillRect(0, 0, img.getWidth(), 8);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 13));
        for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 16, 34 + 20 * i);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 18 TL 36 300 Td\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET\n");
        byte[] content = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 480 340] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            out.writeBytes(((i + 1) + " 0 obj\n").getBytes(StandardCharsets.ISO_8859_1));
            if (objects[i] == null) {
                out.writeBytes(("<< /Length " + content.length + " >>\nstream\n").getBytes(StandardCharsets.ISO_8859_1));
                out.writeBytes(content);
                out.writeBytes("endstream".getBytes(StandardCharsets.ISO_8859_1));
            } else {
                out.writeBytes(objects[i].getBytes(StandardCharsets.ISO_8859_1));
            }
            out.writeBytes("\nendobj\n".getBytes(StandardCharsets.ISO_8859_1));
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) tail.append(String.format("%010d 00000 n \n", off));
        tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- reading, lighting, works, outages

    private JsonObject reading(Supply sup, JsonObject r) {
        double lectura;
        try {
            lectura = Double.parseDouble(str(r, "Lectura").replace(',', '.'));
        } catch (NumberFormatException e) {
            return res("1", "Ingresa una lectura válida");
        }
        if (lectura < sup.lectura) return res("1", "La lectura ingresada es menor que la última registrada (" + Math.round(sup.lectura) + ")");
        sup.lectura = lectura;
        String n = record("LECTURA", r);
        JsonObject o = ok("Registramos tu lectura con el código " + n);
        o.addProperty("CodigoAtencion", n);
        return o;
    }

    private List<JsonObject> poles() {
        List<JsonObject> all = new ArrayList<>();
        for (Supply sup : store.supplies.values()) for (JsonElement e : sup.postes) all.add(e.getAsJsonObject());
        return all;
    }

    private JsonObject pole(String id) {
        for (JsonObject p : poles()) if (str(p, "IduPoste").equals(id)) return p.deepCopy();
        return null;
    }

    private JsonArray polesNear(double lat, double lon) {
        JsonArray near = new JsonArray();
        for (JsonObject p : poles()) {
            if (Math.abs(p.get("Latitud").getAsDouble() - lat) < 0.01 && Math.abs(p.get("Longitud").getAsDouble() - lon) < 0.01) near.add(p.deepCopy());
        }
        return near;
    }

    private JsonObject reportLighting(JsonObject r) {
        JsonArray postes = new JsonArray();
        if (r.has("IduPoste") && r.get("IduPoste").isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray("IduPoste")) {
                JsonObject p = pole(e.getAsString());
                if (p != null) postes.add(p);
            }
        }
        if (postes.isEmpty()) return res("1", "Selecciona al menos un poste válido");
        String n = record("ALUMBRADO", r);
        JsonObject rec = store.records.get(n);
        rec.add("Postes", postes);
        rec.addProperty("EtapaTramite", "1");
        rec.addProperty("FechaEstimada", LocalDateTime.now().plusHours(72).format(STAMP));
        JsonObject o = ok("Registramos tu reporte con el código " + n);
        o.addProperty("Descripcion", "");
        o.addProperty("CodigoAtencion", n);
        o.addProperty("FechaEstimada", str(rec, "FechaEstimada"));
        o.addProperty("Correo", str(r, "Correo"));
        o.addProperty("Telefono", str(r, "Telefono"));
        return o;
    }

    private JsonObject followLighting(JsonObject r) {
        JsonObject rec = store.records.get(str(r, "CodigoAtencion"));
        if (rec == null || !"ALUMBRADO".equals(str(rec, "Tipo"))) return res("1", "No encontramos la atención " + str(r, "CodigoAtencion"));
        String etapa = str(rec, "EtapaTramite");
        String estado = "3".equals(etapa) ? "<b>atendido</b>" : "2".equals(etapa) ? "<b>en atención</b>" : "<b>registrado</b>";
        JsonObject o = ok("");
        o.addProperty("CodigoAtencion", str(rec, "Numero"));
        o.addProperty("EtapaTramite", etapa);
        o.addProperty("FechaHoraReposicion", str(rec, "FechaEstimada"));
        o.add("ListadoPoste", rec.get("Postes").deepCopy());
        o.addProperty("Mensaje", "Tu reporte del " + str(rec, "Fecha") + " está " + estado + ".");
        return o;
    }

    private JsonObject works(JsonObject r) {
        Supply sup = store.supplies.get(str(r, "suministro"));
        JsonObject o = new JsonObject();
        o.addProperty("codigo", sup == null ? "1" : "0");
        o.addProperty("descripcion", sup == null ? "Suministro no existe" : "");
        JsonArray list = new JsonArray();
        if (sup != null) {
            o.addProperty("Direccion", sup.direccion + ", " + sup.distrito);
            for (JsonElement e : sup.trabajos) {
                JsonObject t = e.getAsJsonObject();
                LocalDate from = LocalDate.now().plusDays(t.get("dias").getAsInt());
                JsonObject w = new JsonObject();
                w.addProperty("contratista", str(t, "contratista"));
                w.addProperty("tipoTrabajo", str(t, "tipoTrabajo"));
                w.addProperty("fechaInicio", from.format(DAY));
                w.addProperty("fechaFin", from.plusDays(t.get("duracion").getAsInt()).format(DAY));
                list.add(w);
            }
        }
        o.add("trabajos", list);
        return o;
    }

    private JsonObject futureOutages(Supply sup) {
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonElement e : sup.programas) {
            JsonObject p = e.getAsJsonObject();
            LocalDate day = LocalDate.now().plusDays(p.get("dias").getAsInt());
            JsonObject corte = new JsonObject();
            for (String[] k : new String[][]{{"FechaInicio", "desde"}, {"FechaFin", "hasta"}}) {
                LocalDateTime t = day.atTime(java.time.LocalTime.parse(str(p, k[1])));
                corte.addProperty(k[0], t.format(STAMP));
                corte.addProperty(k[0] + "Texto", t.format(DateTimeFormatter.ofPattern("EEEE d 'de' MMMM, HH:mm", ES)));
            }
            JsonArray borde = new JsonArray();
            for (double[] d : new double[][]{{-1, -1}, {-1, 1}, {1, 1}, {1, -1}}) {
                JsonObject c = new JsonObject();
                c.addProperty("Latitud", sup.lat + d[0] * 0.002);
                c.addProperty("Longitud", sup.lon + d[1] * 0.002);
                borde.add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Codigo", sup.nro + "-" + (++i));
            o.addProperty("Estado", "P");
            o.addProperty("DescEstado", "Programado");
            o.addProperty("DescEstadoCliente", "Programado");
            o.addProperty("DiasBusqueda", (int) ChronoUnit.DAYS.between(LocalDate.now(), day));
            o.add("CoordenadasBorde", borde);
            JsonArray cortes = new JsonArray();
            cortes.add(corte);
            o.add("Cortes", cortes);
            list.add(o);
        }
        JsonObject o = ok("");
        o.addProperty("Descripcion", "");
        o.addProperty("DireccionSuministro", sup.direccion + ", " + sup.distrito);
        o.add("ListadoPrograma", list);
        return o;
    }

    private JsonObject locateAddress(JsonObject r) {
        String text = str(r, "Direccion").toLowerCase(ES);
        double lat = 0, lon = 0;
        int inDistrict = 0;
        for (Supply sup : store.supplies.values()) {
            if (text.contains(sup.direccion.toLowerCase(ES))) {
                lat = sup.lat;
                lon = sup.lon;
                inDistrict = -1;
                break;
            }
            if (text.contains(sup.distrito.toLowerCase(ES))) {
                lat += sup.lat;
                lon += sup.lon;
                inDistrict++;
            }
        }
        if (inDistrict > 0) {
            lat /= inDistrict;
            lon /= inDistrict;
        }
        JsonObject o = ok("");
        o.addProperty("Latitude", lat);
        o.addProperty("Longitude", lon);
        return o;
    }

    private JsonObject addressAt(JsonObject r) {
        double lat = r.get("Latitude").getAsDouble(), lon = r.get("Longitude").getAsDouble();
        Supply best = null;
        double bestD = 0.005;
        for (Supply sup : store.supplies.values()) {
            double d = Math.hypot(sup.lat - lat, sup.lon - lon);
            if (d < bestD) {
                best = sup;
                bestD = d;
            }
        }
        JsonObject o = ok("");
        o.addProperty("Direccion", best == null ? "" : best.direccion + ", " + best.distrito);
        return o;
    }

    // ---------------------------------------------------------------- payments and hazard claim

    private static JsonObject payError(String codigo, String mensaje) {
        JsonObject o = new JsonObject();
        o.addProperty("CodigoError", codigo);
        o.addProperty("ErrorAplicacion", mensaje);
        o.addProperty("MensajeUsuario", mensaje);
        return o;
    }

    private JsonObject startPayment(JsonObject t) {
        JsonObject su = t.has("Suministro") && t.get("Suministro").isJsonObject() ? t.getAsJsonObject("Suministro") : new JsonObject();
        Account acc = store.byToken(str(su, "Token"));
        if (acc == null) return payError(EXPIRED, EXPIRED_MSG);
        Supply sup = store.usable(acc, str(su, "Suministro"));
        if (sup == null) return payError("1", "El suministro no está asociado a tu cuenta");
        double monto = t.has("Monto") ? t.get("Monto").getAsDouble() : 0;
        if (monto <= 0 || monto > sup.saldo() + 0.004) return payError("2", "El monto a pagar no es válido");
        JsonObject rec = new JsonObject();
        rec.addProperty("Suministro", sup.nro);
        rec.addProperty("Monto", money(monto));
        rec.addProperty("TipoPago", str(t, "TipoPago"));
        rec.addProperty("Estado", "GENERADA");
        String n = record("PAGO", rec);
        JsonObject o = payError("", "");
        o.addProperty("IdTransaccion", n);
        o.addProperty("Monto", money(monto));
        o.addProperty("TokenPasarela", UUID.randomUUID().toString());
        o.addProperty("CodigoComercio", "522591303");
        o.addProperty("PinHashPasarela", Base64.getEncoder().encodeToString(n.getBytes(StandardCharsets.UTF_8)));
        o.addProperty("IdLogin", acc.id);
        o.addProperty("Dias", String.valueOf(ChronoUnit.DAYS.between(acc.creado, LocalDate.now())));
        for (String k : new String[]{"AccessKeyMerchant", "ApiKeyMerchant", "ApiKeyPasarela", "ApiLoginPasarela", "ApiLoginPassword", "UrlApiBasePararela", "UrlAutorizaPasarela", "UrlJsPasarela"}) {
            o.addProperty(k, "");
        }
        return o;
    }

    private JsonObject finishPayment(JsonObject t) {
        JsonObject su = t.has("Suministro") && t.get("Suministro").isJsonObject() ? t.getAsJsonObject("Suministro") : new JsonObject();
        if (store.byToken(str(su, "Token")) == null) return payError(EXPIRED, EXPIRED_MSG);
        JsonObject rec = store.records.get(str(t, "IdTransaccion"));
        if (rec == null || !"PAGO".equals(str(rec, "Tipo"))) return payError("1", "No encontramos la transacción " + str(t, "IdTransaccion"));
        if (!"GENERADA".equals(str(rec, "Estado"))) return payError("1", "La transacción ya fue finalizada");
        boolean paid = "E".equals(str(t, "EstadoTransaccion")) && "000".equals(str(t, "CodigoRespuesta"));
        rec.addProperty("Estado", paid ? "PAGADA" : "RECHAZADA");
        rec.addProperty("CodAutorizacionTransaccion", str(t, "CodAutorizacionTransaccion"));
        rec.addProperty("TipoMedioPago", str(t, "TipoMedioPago"));
        if (paid) store.supplies.get(str(rec, "Suministro")).pagar(Double.parseDouble(str(rec, "Monto")), LocalDateTime.now());
        JsonObject o = payError("", "");
        o.addProperty("MensajeUsuario", paid ? "Tu pago de S/ " + str(rec, "Monto") + " fue registrado" : "El pago no fue procesado");
        return o;
    }

    /** Body {"reclamo":{...},"token":{"Token","Correo"}}; a bad token is an HTTP error whose body holds "CodigoError":"97". */
    private JsonObject hazardClaim(JsonObject body) {
        JsonObject reclamo = body.has("reclamo") ? body.getAsJsonObject("reclamo") : new JsonObject();
        if (store.byToken(str(body.getAsJsonObject("token"), "Token")) == null) {
            JsonObject o = payError(EXPIRED, EXPIRED_MSG);
            o.addProperty("_status", 400);
            return o;
        }
        JsonObject o = new JsonObject();
        if (!store.supplies.containsKey(str(reclamo, "Suministro"))) {
            o.addProperty("NumeroReclamo", "");
            o.addProperty("MensajeRespuesta", "");
            o.addProperty("MensajeUsuario", "Suministro no existe");
            return o;
        }
        String n = record("RECLAMO", reclamo);
        o.addProperty("NumeroReclamo", n);
        o.addProperty("MensajeRespuesta", "Reclamo registrado");
        o.addProperty("MensajeUsuario", "Registramos tu reclamo con el número " + n);
        return o;
    }
}
